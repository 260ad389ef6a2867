/*
 * Helpers that read the Apple identifier and the latest change time from either item variant.
 */
package component.externalCalendar

import com.soywiz.klock.DateTimeTz

fun AppleCalendarItem.getAppleIdentifier(): String = when (this) {
    is AppleCalendarItem.Event -> this.appleIdentifier
    is AppleCalendarItem.Reminder -> this.id
}

val AppleCalendarItem.lastChanged: DateTimeTz get() = when (this) {
        is AppleCalendarItem.Reminder -> {
            // Nulls are dropped, and creationDate is non-null, so max always has an element.
            listOfNotNull(lastModifiedDate, creationDate, completedAt).max()
        }
        is AppleCalendarItem.Event -> lastModifiedDate ?: creationDate
    }
