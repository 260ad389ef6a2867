/*
 * Holds the mutable state of the external calendars screen: calendars split into connected and
 * disconnected, Google and Microsoft accounts, and Apple calendar access. Each got* method
 * overwrites one group of fields, calls renderContent and returns this same instance, so updates
 * can be chained and can arrive in any order.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import business.useCase.IntegrationUseCase
import entity.support.ui.UIScheduler
import org.welvitra.diary.core.component.architecture.ViewState

class ExternalCalendarsViewState(
    var loading: Boolean = true,
    var connected: List<UIScheduler.ExternalCalendar> = emptyList(),
    var disconnected: List<UIScheduler.ExternalCalendar> = emptyList(),
    var googleAccounts: List<IntegrationUseCase.ConnectedAccount> = emptyList(),
    var microsoftAccounts: List<IntegrationUseCase.ConnectedAccount> = emptyList(),
    /** null = unknown. */
    var hasAccessToAppleCalendarEvents: Boolean? = null,
    var hasAccessToAppleCalendarReminders: Boolean? = null
) : ViewState() {

    /**
     * Only defers to the base reset; none of this screen's own fields are cleared here.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotCalendars(
        connected: List<UIScheduler.ExternalCalendar>,
        disconnected: List<UIScheduler.ExternalCalendar>
    ): ExternalCalendarsViewState {
        this.connected = connected
        this.disconnected = disconnected
        // Only this update ends loading, so account or Apple access results that arrive first
        // still render with loading true.
        loading = false
        renderContent()
        return this
    }

    fun gotAppleCalendarAccessState(
        hasAccessToAppleCalendarEvents: Boolean?,
        hasAccessToAppleCalendarReminders: Boolean?
    ): ExternalCalendarsViewState {
        this.hasAccessToAppleCalendarEvents = hasAccessToAppleCalendarEvents
        this.hasAccessToAppleCalendarReminders = hasAccessToAppleCalendarReminders
        renderContent()
        return this
    }

    fun gotIntegrationState(
        googleAccounts: List<IntegrationUseCase.ConnectedAccount>,
        microsoftAccounts: List<IntegrationUseCase.ConnectedAccount>
    ): ExternalCalendarsViewState {
        this.googleAccounts = googleAccounts
        this.microsoftAccounts = microsoftAccounts
        renderContent()
        return this
    }
}
