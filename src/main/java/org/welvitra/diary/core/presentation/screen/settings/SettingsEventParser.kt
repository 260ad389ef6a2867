/*
 * Decodes settings-screen UIEvents into typed SettingsEvent values by eventName. Toggle events
 * carry no data and map to objects with no arguments. The rest read params: nested maps go through
 * MapToObject and then toSerializable, and WeekDay goes through toSerializable as well. Unknown
 * names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.settings

import app.ixbetro.ixbetro.communication.MapToObject
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

fun toEvent(uiEvent: UIEvent): SettingsEvent {
    // startOnSunday true gives WeekDay.Sunday and false gives Monday, so only those two start days
    // can be set. millis is cast to Number before toLong, so either an Int or a Long in the map
    // works, e.g. 30000 as Int becomes 30000L. languageCode and pin are cast to nullable String,
    // so a missing or null entry passes null through.
    return when (uiEvent.eventName) {
        "ToggleFlashBackEvent" -> ToggleFlashBackEvent
        "ToggleTodosOfTheDayEvent" -> ToggleTodosOfTheDayEvent
        "TogglePlanningTabAsDefaultEvent" -> TogglePlanningTabAsDefaultEvent
        "ToggleMonthlyStatisticsEvent" -> ToggleMonthlyStatisticsEvent
        "ToggleShowRecentPhotosEvent" -> ToggleShowRecentPhotosEvent
        "SetDefaultEntryColorEvent" -> SetDefaultEntryColorEvent(MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toSerializable())
        "SetDefaultEntryColorDarkEvent" -> SetDefaultEntryColorDarkEvent(MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toSerializable())
        "ToggleDailyReminderEvent" -> ToggleDailyReminderEvent
        "ExportToLocalEvent" -> ExportToLocalEvent(uiEvent.params["downloadMissingPhotos"] as Boolean)
        "ToggleDarkThemeEvent" -> ToggleDarkThemeEvent
        "SetLanguageEvent" -> SetLanguageEvent(uiEvent.params["languageCode"] as String?)
        "ToggleLockScreenUseFingerPrintEvent" -> ToggleLockScreenUseFingerPrintEvent
        "SetWeekStartDayEvent" -> SetWeekStartDayEvent((if (uiEvent.params["startOnSunday"] as Boolean) WeekDay.Sunday else WeekDay.Monday).toSerializable())
        "SetDailyReminderTimeEvent" -> SetDailyReminderTimeEvent(MapToObject.toLocalTime(uiEvent.params["localTime"] as Map<String, Any?>).toSerializable())
        "ToggleWeeklyStatisticsEvent" -> ToggleWeeklyStatisticsEvent
        "SetLockScreenTimeoutEvent" -> SetLockScreenTimeoutEvent((uiEvent.params["millis"] as Number).toLong())
        "SetLockScreenPinEvent" -> SetLockScreenPinEvent(uiEvent.params["pin"] as String?)
        "ToggleAutoTagLocationEvent" -> ToggleAutoTagLocationEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
