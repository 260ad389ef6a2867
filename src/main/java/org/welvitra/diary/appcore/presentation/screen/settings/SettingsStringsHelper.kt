/*
 * Converts a UIEvent, identified by its eventName string and its params map, into a typed
 * SettingsEvent for SettingsEventComposer. Parameterless events map to singletons. The other
 * events read their values from params with casts, and nested maps go through MapToObject.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import app.ixbetro.ixbetro.communication.MapToObject

import org.welvitra.diary.core.presentation.communication.UIEvent

object SettingsStringsHelper {

    /**
     * The casts are unchecked against the map contents. A missing key or a wrong type makes a
     * non-null cast throw. languageCode and pin use nullable casts, so null passes through, and a
     * null pin later disables the lock. millis is cast to Number, so an Int 30000 becomes 30000L
     * and a Double 1.5 truncates to 1.
     */
    fun toEvent(uiEvent: UIEvent):SettingsEvent {
        // Names must match exactly. Any name not listed, including the import events, reaches else
        // and throws IllegalArgumentException.
        return when (uiEvent.eventName) {
            "TogglePlanningTabAsDefaultEvent" -> TogglePlanningTabAsDefaultEvent
            "ToggleShowRecentPhotosEvent" -> ToggleShowRecentPhotosEvent
            "ToggleAutoTagLocationEvent" -> ToggleAutoTagLocationEvent
            "ToggleFlashBackEvent" -> ToggleFlashBackEvent
            "ToggleTodosOfTheDayEvent" -> ToggleTodosOfTheDayEvent
            "ToggleDailyReminderEvent" -> ToggleDailyReminderEvent
            "ToggleWeeklyStatisticsEvent" -> ToggleWeeklyStatisticsEvent
            "ToggleMonthlyStatisticsEvent" -> ToggleMonthlyStatisticsEvent
            "ToggleLockScreenUseFingerPrintEvent" -> ToggleLockScreenUseFingerPrintEvent
            "SetDailyReminderTimeEvent" -> SetDailyReminderTimeEvent(
                    MapToObject.toLocalTime(uiEvent.params["localTime"] as Map<String, Any?>)
            )
            "SetLanguageEvent" -> SetLanguageEvent(
                    uiEvent.params["languageCode"] as String?
            )
            "SetDefaultEntryColorEvent" -> SetDefaultEntryColorEvent(
                    MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            )
            "SetDefaultEntryColorDarkEvent" -> SetDefaultEntryColorDarkEvent(
                    MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            )
            "SetWeekStartDayEvent" -> SetWeekStartDayEvent(
                    uiEvent.params["startOnSunday"] as Boolean
            )
            "ToggleDarkThemeEvent" -> ToggleDarkThemeEvent
            "SetLockScreenTimeoutEvent" -> SetLockScreenTimeoutEvent(
                    (uiEvent.params["millis"] as Number).toLong()
            )
            "SetLockScreenPinEvent" -> SetLockScreenPinEvent(
                    uiEvent.params["pin"] as String?
            )
            "ExportToLocalEvent" -> ExportToLocalEvent(
                uiEvent.params["downloadMissingPhotos"] as Boolean
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
