/*
 * Builds the controller for the upcoming key planner items view. newInstance reads the panel
 * configs from the controller info and narrows them to the UpcomingCalendarSessions variant. It
 * builds a Kodein module from the id, parent and config, extends it with the passed injector, and
 * resolves the controller from that module. The constructor then pulls its view state and
 * coordinator from the same injector.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PanelConfigsSerializable
import utils.extend

class UpcomingKeyPlannerItemsViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<UpcomingKeyPlannerItemsViewState, UpcomingKeyPlannerItemsCoordinator, UpcomingKeyPlannerItemsEvent>(injector.instance<UpcomingKeyPlannerItemsViewState>(), injector.instance<UpcomingKeyPlannerItemsCoordinator>(), injector, parentViewControllerId = parentViewControllerId) {
    override fun UpcomingKeyPlannerItemsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): UpcomingKeyPlannerItemsViewController {
            val id = info.id
            val parent = info.parent
            // The `as` cast throws ClassCastException if the stored configs are any other
            // PanelConfigs variant.
            val panelConfig = info.getConfigs(PanelConfigsSerializable.serializer()).toPanelConfigs() as PanelConfigs.UpcomingCalendarSessions
            val module = UpcomingKeyPlannerItemsModule(id, parent, panelConfig).module.extend(injector)
            // The type to resolve is inferred from the return type, so the module must bind this
            // controller class.
            return module.directDI.instance()
        }
    }
}
