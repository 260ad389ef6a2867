/*
 * Builds the chart panel's view controller through dependency injection and turns its state into a
 * plain map for rendering. newInstance reads panel configs from the controller info, wraps them in
 * a ChartPanelModule and extends the injector with it. It then resolves the controller from the
 * extended injector, and the constructor resolves its state and coordinator from that same
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PanelConfigsSerializable
import utils.extend

class ChartPanelViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<ChartPanelViewState, ChartPanelCoordinator, ChartPanelEvent>(
        stateOf(injector),
        coordinatorOf(injector),
        injector,
        parentViewControllerId = parentViewControllerId
) {
    /**
     * The state goes through its render-data form first, so the keys are the ones
     * RDChartPanelState.toMap writes.
     */
    override fun ChartPanelViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Both helpers resolve from the given injector's directDI.
         */
        private inline fun <reified VS : ViewState> stateOf(injector: DirectDI) = injector.directDI.instance<VS>()
        private inline fun <reified C: BaseCoordinator<*, *, *>> coordinatorOf(injector: DirectDI) = injector.directDI.instance<C>()

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ChartPanelViewController {
            val configsSerializable = info.getConfigsOrNull(PanelConfigsSerializable.serializer())
            // A configs object that is not the Chart variant becomes null here, the same as absent
            // configs.
            val configs = configsSerializable?.toPanelConfigs() as? PanelConfigs.Chart
            // The id parameter is read only when no configs arrived, so inline configs always give
            // a null id.
            val id = if (configsSerializable == null) info.getStringParams("id") else null
            val injector_ = ChartPanelModule(info.id, info.parent, id, configs).module.extend(injector)
            return injector_.directDI.instance<ChartPanelViewController>()
        }
    }
}
