/*
 * Wires up the trash bin screen's view controller and exposes its state as a map. newInstance
 * builds an injector from TrashBinModule(info.id).module and the given injector, then resolves the
 * controller from it. The constructor takes its view state and coordinator from that same
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class TrashBinViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<TrashBinViewState, TrashBinCoordinator, TrashBinEvent>(
    viewState = injector.instance<TrashBinViewState>(),
    coordinator = injector.instance<TrashBinCoordinator>(),
    injector = injector,
    parentViewControllerId = parentViewId
)
{

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): TrashBinViewController {

            val module = TrashBinModule(info.id).module
            val injector = module.extend(injector)
            return injector.instance<TrashBinViewController>()
        }
    }

    /**
     * The state is converted with toRD() first, so the map is built from that render-data form,
     * not from the raw fields.
     */
    override fun TrashBinViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

}
