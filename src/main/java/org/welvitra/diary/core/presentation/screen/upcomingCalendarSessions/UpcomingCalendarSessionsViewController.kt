/*
 * Wires the upcoming-calendar-sessions screen into dependency injection. The controller takes its
 * view state and coordinator from the injector it is given. The factory decodes the panel's stored
 * configs and builds a module from the id, parent and configs. It extends the incoming injector
 * with that module and then resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PanelConfigsSerializable
import utils.extend

/**
 * View state and coordinator are resolved from the same injector that is handed to the base class,
 * so they come from whatever module extended it.
 */
class UpcomingCalendarSessionsViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<UpcomingCalendarSessionsViewState, UpcomingCalendarSessionsCoordinator, UpcomingCalendarSessionsEvent>(
    injector.instance<UpcomingCalendarSessionsViewState>(),
    injector.instance<UpcomingCalendarSessionsCoordinator>(),
    injector,
    parentViewControllerId = parentViewControllerId) {
    override fun UpcomingCalendarSessionsViewState.toMap(): Map<String, Any?> {
        // The state is first converted with toRD, and that result's map is what gets exposed.
        return toRD().toMap()
    }

    companion object {
        // Builds the controller from a child injector extended with this panel's module.
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): UpcomingCalendarSessionsViewController {
            // The cast throws if the decoded configs are a different PanelConfigs subtype, so this
            // factory only works for info describing this panel.
            val configs = info.getConfigs(PanelConfigsSerializable.serializer()).toPanelConfigs() as PanelConfigs.UpcomingCalendarSessions
            return UpcomingCalendarSessionsModule(info.id, info.parent, configs).module
                .extend(injector)
                .directDI
                .instance<UpcomingCalendarSessionsViewController>()
        }
    }
}
