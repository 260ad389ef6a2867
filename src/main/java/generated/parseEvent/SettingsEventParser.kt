/*
 * Turns a UIEvent from the UI layer into a typed SettingsEvent by matching its name string exactly
 * against the known settings event names. Each match builds its result in one of three ways. It
 * returns a singleton event as is, decodes the whole event from the JSON text under the
 * "jsonString" parameter with the shared JSON configuration, or builds the event from individual
 * parameter values cast to their expected types. The JSON branches decode the same eleven types
 * that stringify and getName in SettingsEventParserKt encode and name, so those two functions
 * produce what this parser reads back.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.settings.ExportToLocalEvent
import org.welvitra.diary.core.presentation.screen.settings.ImportFromDayOneEvent
import org.welvitra.diary.core.presentation.screen.settings.ImportFromJourneyEvent
import org.welvitra.diary.core.presentation.screen.settings.ImportFromNativeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDailyReminderTimeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultEntryColorDarkEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultEntryColorEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultTabEvent
import org.welvitra.diary.core.presentation.screen.settings.SetLanguageEvent
import org.welvitra.diary.core.presentation.screen.settings.SetLockScreenPinEvent
import org.welvitra.diary.core.presentation.screen.settings.SetLockScreenTimeoutEvent
import org.welvitra.diary.core.presentation.screen.settings.SetPlannerDayStartTimeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetUse24HourFormatEvent
import org.welvitra.diary.core.presentation.screen.settings.SetWeekStartDayEvent
import org.welvitra.diary.core.presentation.screen.settings.SettingsEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleAutoTagLocationEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleDailyReminderEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleFlashBackEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleHideEmptyAllDayBlockEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleLockScreenUseFingerPrintEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleMonthlyStatisticsEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleThemeModeEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleTodosOfTheDayEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleWeeklyStatisticsEvent

/**
 * Holds no state, so calls to toEvent are independent of each other and need no set-up or
 * ordering.
 */
object SettingsEventParser {
    /**
     * Throws IllegalArgumentException for a name not listed below, with the whole UIEvent in its
     * message. Decoding and cast failures raised inside a branch are not caught here and reach the
     * caller.
     */
    fun toEvent(uiEvent: UIEvent): SettingsEvent {
        // Matching is exact and case sensitive, so "toggleFlashBackEvent" falls to the else
        // branch. The branches that read params directly expect raw values rather than JSON.
        // ExportToLocalEvent needs both flags as Booleans, and a null or non-Boolean value fails
        // the non-null cast. SetLanguageEvent and SetLockScreenPinEvent accept a null string.
        // SetLockScreenTimeoutEvent accepts any Number and converts it with toLong, so Int 30000
        // and Double 30000.0 both give 30000L, while 1500.7 is truncated to 1500.
        when(uiEvent.name) {
            "ToggleFlashBackEvent" -> return ToggleFlashBackEvent
            "SetUse24HourFormatEvent" -> return parse(JSON, SetUse24HourFormatEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleTodosOfTheDayEvent" -> return ToggleTodosOfTheDayEvent
            "ToggleMonthlyStatisticsEvent" -> return ToggleMonthlyStatisticsEvent
            "SetDefaultTabEvent" -> return parse(JSON, SetDefaultTabEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetDefaultEntryColorEvent" -> return parse(JSON, SetDefaultEntryColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetDefaultEntryColorDarkEvent" -> return parse(JSON, SetDefaultEntryColorDarkEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleDailyReminderEvent" -> return ToggleDailyReminderEvent
            "SetPlannerDayStartTimeEvent" -> return parse(JSON, SetPlannerDayStartTimeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ExportToLocalEvent" -> return ExportToLocalEvent(
                downloadMissingAssetFiles = uiEvent.params.get("downloadMissingAssetFiles") as Boolean, 
                includeFiles = uiEvent.params.get("includeFiles") as Boolean
            )
            "SetLanguageEvent" -> return SetLanguageEvent(
                languageCode = uiEvent.params.get("languageCode") as String?
            )
            "ImportFromDayOneEvent" -> return parse(JSON, ImportFromDayOneEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleLockScreenUseFingerPrintEvent" -> return ToggleLockScreenUseFingerPrintEvent
            "ToggleThemeModeEvent" -> return parse(JSON, ToggleThemeModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ImportFromNativeEvent" -> return parse(JSON, ImportFromNativeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetWeekStartDayEvent" -> return parse(JSON, SetWeekStartDayEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleHideEmptyAllDayBlockEvent" -> return ToggleHideEmptyAllDayBlockEvent
            "ImportFromJourneyEvent" -> return parse(JSON, ImportFromJourneyEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetDailyReminderTimeEvent" -> return parse(JSON, SetDailyReminderTimeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleWeeklyStatisticsEvent" -> return ToggleWeeklyStatisticsEvent
            "SetLockScreenTimeoutEvent" -> return SetLockScreenTimeoutEvent(
                millis = (uiEvent.params.get("millis") as Number).toLong()
            )
            "SetLockScreenPinEvent" -> return SetLockScreenPinEvent(
                pin = uiEvent.params.get("pin") as String?
            )
            "ToggleAutoTagLocationEvent" -> return ToggleAutoTagLocationEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
