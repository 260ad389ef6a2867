/*
 * Immutable render-data copy of the external calendars screen state, built by
 * ExternalCalendarsViewState.toRD; its inherited RDState fields are set after construction rather
 * than through this constructor.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import presentation.communication.renderData.RDConnectedCalendarAccount
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduler

data class RDExternalCalendarsState(
    val loading: Boolean,
    val connected: List<RDUIScheduler.ExternalCalendar>,
    val disconnected: List<RDUIScheduler.ExternalCalendar>,
    val googleAccounts: List<RDConnectedCalendarAccount>,
    val microsoftAccounts: List<RDConnectedCalendarAccount>,
    val hasAccessToAppleCalendarEvents: Boolean?,
    val hasAccessToAppleCalendarReminders: Boolean?
) : RDState()
