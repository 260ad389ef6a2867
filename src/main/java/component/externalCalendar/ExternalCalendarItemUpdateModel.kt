/*
 * Sends update and insert models for external calendar items to one handler per kind, and builds
 * insert models from a KeyPlannerItem's title, plain-text note and time. Callers pass one lambda
 * per kind, and exactly one of them runs.
 */
package component.externalCalendar

import entity.KeyPlannerItem
import entity.support.asPlainText

sealed interface ExternalCalendarItemUpdateModel {
}

fun <T> ExternalCalendarItemUpdateModel.runCases(
    googleEvent: (GoogleCalendarEventUpdateModel) -> T,
    appleEvent: (AppleCalendarEventUpdateModel) -> T,
    appleReminder: (AppleCalendarReminderUpdateModel) -> T
) {
    // Any implementation other than the three listed kinds reaches the else branch and throws
    // IllegalArgumentException.
    when (this) {
        is GoogleCalendarEventUpdateModel -> googleEvent(this)
        is AppleCalendarEventUpdateModel -> appleEvent(this)
        is AppleCalendarReminderUpdateModel -> appleReminder(this)
        else -> throw IllegalArgumentException("Unknown type")
    }
}

fun <T> ExternalCalendarItemInsertModel.runCases(
    googleEvent: (GoogleCalendarEventInsertModel) -> T,
    appleEvent: (AppleCalendarEventInsertModel) -> T,
    appleReminder: (AppleCalendarReminderInsertModel) -> T
) {
    when (this) {
        is GoogleCalendarEventInsertModel -> googleEvent(this)
        is AppleCalendarEventInsertModel -> appleEvent(this)
        is AppleCalendarReminderInsertModel -> appleReminder(this)
        else -> throw IllegalArgumentException("Unknown type")
    }
}

/**
 * A note whose plain text is empty or only whitespace is passed as null, so a note of "  " sends
 * no description.
 */
fun KeyPlannerItem.toInsertGoogleCalendarEventModel(calendarId: String, time: ExternalCalendarEventTime): GoogleCalendarEventInsertModel =
    GoogleCalendarEventInsertModel(calendarId, title, note.asPlainText().takeIf { it.isNotBlank() }, time)

fun KeyPlannerItem.toInsertAppleCalendarEventModel(calendarId: String, time: ExternalCalendarEventTime): AppleCalendarEventInsertModel =
    AppleCalendarEventInsertModel(calendarId, title, note.asPlainText().takeIf { it.isNotBlank() }, time)

/**
 * Reminders keep only the start of the time, as its date plus a time of day taken from it, and any
 * end time is dropped.
 */
fun KeyPlannerItem.toInsertAppleCalendarReminderModel(calendarId: String, time: ExternalCalendarEventTime): AppleCalendarReminderInsertModel =
    AppleCalendarReminderInsertModel(
        calendarId,
        title,
        note.asPlainText().takeIf { it.isNotBlank() },
        time.start.date,
        time.start.toUpdateOrInsertModelTimeOfDay
    )
