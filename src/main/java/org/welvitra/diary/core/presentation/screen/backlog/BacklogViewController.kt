/*
 * Builds the backlog screen's controller, taking its view state and coordinator from the DI
 * container. newInstance first builds a BacklogModule for this controller's id, parent and filter,
 * then extends the given injector with that module and resolves the controller from the result.
 * State reaches the UI as a map produced through the render-data conversion.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PanelConfigsSerializable
import utils.extend

class BacklogViewController (
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<BacklogViewState, BacklogCoordinator, BacklogEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {
    override fun BacklogViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): BacklogViewController {
            val id = info.id
            val parent = info.parent
            // The filter is null when no configs are stored, or when they decode to a PanelConfigs
            // variant other than Backlog.
            return BacklogModule(
                    viewControllerId = id,
                    parentViewControllerId = parent,
                    filter = info.getConfigsOrNull(PanelConfigsSerializable.serializer())?.toPanelConfigs().let { it as? PanelConfigs.Backlog }?.filter,
                ).module.extend(injector).instance()
        }
    }
}
