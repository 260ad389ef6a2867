/*
 * View controller for the blocks-of-range screen. newInstance reads the id, parent, block info and
 * range from ViewControllerInfo and builds a BlocksOfTypeOfRangeModule. It then extends the given
 * injector with that module and resolves the controller from it. The controller's state is exposed
 * for rendering through toMap.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.DateRangeSerializable

import utils.extend

class BlocksOfTypeOfRangeViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<BlocksOfTypeOfRangeViewState, BlocksOfTypeOfRangeCoordinator, BlocksOfTypeOfRangeEvent>(
    injector.instance<BlocksOfTypeOfRangeViewState>(),
    injector.instance<BlocksOfTypeOfRangeCoordinator>(),
    injector,
    parentViewControllerId = parentViewControllerId
) {
    /**
     * Goes through toRD() first, so the map reflects that representation rather than the raw state
     * fields.
     */
    override fun BlocksOfTypeOfRangeViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): BlocksOfTypeOfRangeViewController {
            val id = info.id
            val parent = info.parent
            // The "id" argument is optional and, when missing, reaches the view state as a null
            // blockInfo.
            val blockInfo = info.getStringNullable("id")
            // The !! throws if no "range" argument was stored, so callers must always supply one.
            val range = info.getSerializable("range", DateRangeSerializable.serializer())!!.toDateRange()

            val module = BlocksOfTypeOfRangeModule(id, parent, blockInfo, range).module
            // Resolving the controller from the extended container also creates the state and
            // coordinator singletons it depends on.
            return module.extend(injector).instance()
        }
    }
}
