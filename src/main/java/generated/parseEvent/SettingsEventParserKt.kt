/*
 * Encodes settings events to JSON text and reports their name string, for the eleven types that
 * SettingsEventParser.toEvent decodes from its "jsonString" parameter. stringify and getName list
 * the same types, so any event one accepts the other accepts too. Every other SettingsEvent, such
 * as ToggleFlashBackEvent or ExportToLocalEvent, makes both throw IllegalArgumentException. The
 * file annotation lets Java callers reach these extension functions through the class
 * SettingsEventParserKt.
 */
@file:JvmName("SettingsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.settings.ImportFromDayOneEvent
import org.welvitra.diary.core.presentation.screen.settings.ImportFromJourneyEvent
import org.welvitra.diary.core.presentation.screen.settings.ImportFromNativeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDailyReminderTimeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultEntryColorDarkEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultEntryColorEvent
import org.welvitra.diary.core.presentation.screen.settings.SetDefaultTabEvent
import org.welvitra.diary.core.presentation.screen.settings.SetPlannerDayStartTimeEvent
import org.welvitra.diary.core.presentation.screen.settings.SetUse24HourFormatEvent
import org.welvitra.diary.core.presentation.screen.settings.SetWeekStartDayEvent
import org.welvitra.diary.core.presentation.screen.settings.SettingsEvent
import org.welvitra.diary.core.presentation.screen.settings.ToggleThemeModeEvent

/**
 * Each branch passes the event with its own serializer to the shared JSON configuration, so the
 * text fits what toEvent decodes under the name getName returns. A new JSON-decoded event in
 * toEvent needs a matching branch here and in getName, or encoding it throws.
 */
fun SettingsEvent.stringify(): String {
    return when(this) {
        is ImportFromJourneyEvent -> stringify(JSON, ImportFromJourneyEvent.serializer(), this)
        is ImportFromDayOneEvent -> stringify(JSON, ImportFromDayOneEvent.serializer(), this)
        is ImportFromNativeEvent -> stringify(JSON, ImportFromNativeEvent.serializer(), this)
        is SetDefaultTabEvent -> stringify(JSON, SetDefaultTabEvent.serializer(), this)
        is SetDailyReminderTimeEvent -> stringify(JSON, SetDailyReminderTimeEvent.serializer(), this)
        is SetDefaultEntryColorEvent -> stringify(JSON, SetDefaultEntryColorEvent.serializer(), this)
        is SetDefaultEntryColorDarkEvent -> stringify(JSON, SetDefaultEntryColorDarkEvent.serializer(), this)
        is SetWeekStartDayEvent -> stringify(JSON, SetWeekStartDayEvent.serializer(), this)
        is ToggleThemeModeEvent -> stringify(JSON, ToggleThemeModeEvent.serializer(), this)
        is SetUse24HourFormatEvent -> stringify(JSON, SetUse24HourFormatEvent.serializer(), this)
        is SetPlannerDayStartTimeEvent -> stringify(JSON, SetPlannerDayStartTimeEvent.serializer(), this)
        else ->  throw IllegalArgumentException("event is not serializable: $this")
    }
}


/**
 * Returns the exact string toEvent matches on, so the result can serve as the UIEvent name. The
 * else message says "not serializable" because only the types stringify can encode have a name
 * here.
 */
fun SettingsEvent.getName(): String {
    return when(this) {
        is ImportFromJourneyEvent -> "ImportFromJourneyEvent"
        is ImportFromDayOneEvent -> "ImportFromDayOneEvent"
        is ImportFromNativeEvent -> "ImportFromNativeEvent"
        is SetDefaultTabEvent -> "SetDefaultTabEvent"
        is SetDailyReminderTimeEvent -> "SetDailyReminderTimeEvent"
        is SetDefaultEntryColorEvent -> "SetDefaultEntryColorEvent"
        is SetDefaultEntryColorDarkEvent -> "SetDefaultEntryColorDarkEvent"
        is SetWeekStartDayEvent -> "SetWeekStartDayEvent"
        is ToggleThemeModeEvent -> "ToggleThemeModeEvent"
        is SetUse24HourFormatEvent -> "SetUse24HourFormatEvent"
        is SetPlannerDayStartTimeEvent -> "SetPlannerDayStartTimeEvent"
        else ->  throw IllegalArgumentException("event is not serializable: $this")
    }
}
