/*
 * Flattens the render snapshot into a string-keyed map whose keys match the property names, and
 * turns nested calendars, accounts and the notification into maps too. Null Apple access flags and
 * a null notification stay as null values rather than dropping the key.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import presentation.communication.renderData.toMap

fun RDExternalCalendarsState.toMap() = mapOf(
    "loading" to loading,
    "connected" to connected.map { it.toMap() },
    "disconnected" to disconnected.map { it.toMap() },
    "googleAccounts" to googleAccounts.map { it.toMap() },
    "microsoftAccounts" to microsoftAccounts.map { it.toMap() },
    "hasAccessToAppleCalendarEvents" to hasAccessToAppleCalendarEvents,
    "hasAccessToAppleCalendarReminders" to hasAccessToAppleCalendarReminders,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
