/*
 * Screen controller for panel configs. newInstance decodes the starting configs from the
 * controller info and builds this screen's module on top of the given injector. It then resolves
 * the controller from that graph, and the controller's base class pulls its view state and
 * coordinator from the same graph.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PanelConfigsSerializable
import utils.extend

class ViewPanelConfigsViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<ViewPanelConfigsViewState, ViewPanelConfigsCoordinator, ViewPanelConfigsEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {
    /**
     * The state is exposed as a map by converting it with toRD first and then calling toMap on
     * that result.
     */
    override fun ViewPanelConfigsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ViewPanelConfigsViewController {
            val configs: PanelConfigs = info.getConfigs(PanelConfigsSerializable.serializer()).toPanelConfigs()
            // A new module is built on each call, so its singletons belong to this controller
            // alone.
            val di = ViewPanelConfigsModule(info.id, info.parent, configs).module.extend(injector)
            return di.instance()
        }
    }

}
