/*
 * Converts the mutable view state into its immutable render-data snapshot. Calendars go through
 * the shared scheduler converter, and accounts are copied field by field. The inherited base-state
 * fields are copied onto the new object afterwards, inside also.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import presentation.communication.renderData.RDConnectedCalendarAccount
import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRD

fun ExternalCalendarsViewState.toRD(): RDExternalCalendarsState = RDExternalCalendarsState(
    loading = loading,
    connected = connected.map { it.toRDUIDateScheduler() as RDUIScheduler.ExternalCalendar },
    disconnected = disconnected.map { it.toRDUIDateScheduler() as RDUIScheduler.ExternalCalendar },
    googleAccounts = googleAccounts.map {
        RDConnectedCalendarAccount(
            integrationId = it.integrationId,
            email = it.email,
            reauthRequired = it.reauthRequired
        )
    },
    microsoftAccounts = microsoftAccounts.map {
        RDConnectedCalendarAccount(
            integrationId = it.integrationId,
            email = it.email,
            reauthRequired = it.reauthRequired
        )
    },
    hasAccessToAppleCalendarEvents = hasAccessToAppleCalendarEvents,
    hasAccessToAppleCalendarReminders = hasAccessToAppleCalendarReminders
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // A null notification stays null; otherwise it is converted with its own toRD.
    it.showInAppNotification = showInAppNotification?.toRD()
}
