/*
 * Models items read from Apple calendars as a sealed pair of variants, events and reminders, which
 * share the ExternalCalendarItem fields declared at the bottom. Events compute their id from the
 * birthday and recurrence flags plus the start date. Reminders compute their time span from the
 * optional due time, falling back to the occurrence date.
 */
package component.externalCalendar

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan

import component.externalCalendar.apple.AppleCalendarReminderPriority

import io.ktor.util.encodeBase64

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

sealed class AppleCalendarItem: ExternalCalendarItem {

    data class Event(
        val appleIdentifier: String,
        override val calendar: String,
        override val title: String,
        override val note: String?,
        override val creationDate: DateTimeTz,
        override val lastModifiedDate: DateTimeTz?,
        override val timeZone: TimeSpan?,
        override val time: ExternalCalendarEventTime,
        val isCanceled: Boolean,
        val isRecurring: Boolean,
        val isBirthday: Boolean
    ) : AppleCalendarItem() {
        override val id: String
            get() = when {
                // Birthday ids are built from the base64 title and the start date rather than
                // appleIdentifier, so the same title on a different date gives a different id.
                isBirthday -> "birthday-${title.encodeBase64()}-${time.start.date.formatForId()}"
                // Occurrences of one recurring event carry the same appleIdentifier, so appending
                // the start date keeps each occurrence's id distinct.
                isRecurring -> "$appleIdentifier-${time.start.date.formatForId()}"
                else -> appleIdentifier
            }
    }

    data class Reminder(
        override val id: String,
        override val calendar: String,
        override val title: String,
        override val note: String?,
        override val creationDate: DateTimeTz,
        override val lastModifiedDate: DateTimeTz?,
        override val timeZone: TimeSpan?,
        val occurrenceDate: DateTimeDate,
        val start: DateTime?,
        val due: DateTime?,
        val priority: AppleCalendarReminderPriority,
        val completed: Boolean,
        val completedAt: DateTimeTz? = null
    ): AppleCalendarItem() {
        override val time: ExternalCalendarEventTime
            get() {
                // The due property is copied to a local so the null check smart-casts it.
                val dueTime = due
                return if (dueTime == null) {
                    // With no due time, the reminder covers its occurrence date as an all-day span
                    // ending the following day.
                    ExternalCalendarEventTime.AllDay(occurrenceDate, occurrenceDate.plusDays(1))
                } else {
                    // A due time of exactly midnight is treated as an all-day item
                    if (dueTime.hours == 0 && dueTime.minutes == 0 && dueTime.seconds == 0) {
                        ExternalCalendarEventTime.AllDay(dueTime.toDateTimeDate(), dueTime.toDateTimeDate().plusDays(1))
                    } else {
                        ExternalCalendarEventTime.ByDateTime(dueTime)
                    }
                }
            }
    }

    abstract val calendar: String
    abstract val creationDate: DateTimeTz
    abstract val lastModifiedDate: DateTimeTz?
    abstract val note: String?
    abstract val timeZone: TimeSpan?
}
