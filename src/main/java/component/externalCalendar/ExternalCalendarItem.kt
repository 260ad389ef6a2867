/*
 * Classifies each external calendar item by provider and reads provider-specific fields through
 * one dispatch point. The type extension picks a kind from the runtime class. runCases and
 * runCases1 switch on that kind, cast the receiver and call the matching handler. The property
 * extensions go through runCases, so each provider supplies its own field, or null where it has
 * none.
 */
package component.externalCalendar

import com.soywiz.klock.DateTimeTz

interface ExternalCalendarItem {
    val id: String
    val time: ExternalCalendarEventTime
    val title: String
}

/**
 * Throws for any implementation other than the four listed classes, so every extension below that
 * dispatches on it throws too.
 */
val ExternalCalendarItem.type: ExternalCalendarItemType get() = when (this) {
    is GoogleCalendarEvent -> ExternalCalendarItemType.GoogleEvent
    is AppleCalendarItem.Event -> ExternalCalendarItemType.Apple.Event
    is AppleCalendarItem.Reminder -> ExternalCalendarItemType.Apple.Reminder
    is OutlookCalendarEvent -> ExternalCalendarItemType.OutlookEvent
    else -> throw IllegalArgumentException("Unknown ExternalCalendarItem type: $this")
}

val ExternalCalendarItem.lastModified: DateTimeTz get() = runCases(
        googleEvent = { it.updated },
        appleEvent = { it.lastChanged },
        appleReminder = { it.lastChanged },
        outlookEvent = { it.updated }
)

val ExternalCalendarItem.note: String? get() = runCases(
        googleEvent = { it.description },
        appleEvent = { it.note },
        appleReminder = { it.note },
        outlookEvent = { it.description }
)

val ExternalCalendarItem.googleColorId: String? get() = runCases(
        googleEvent = { it.colorId },
        appleEvent = { null },
        appleReminder = { null },
        outlookEvent = { null }
)

/**
 * Google and both Apple handlers are required; the Outlook handler defaults to one that throws, so
 * an Outlook item fails unless the caller passes it.
 */
fun <T> ExternalCalendarItem.runCases(
        googleEvent: (GoogleCalendarEvent) -> T,
        appleEvent: (AppleCalendarItem.Event) -> T,
        appleReminder: (AppleCalendarItem.Reminder) -> T,
        outlookEvent: (OutlookCalendarEvent) -> T = { error("Outlook calendar event not handled") }
): T = when (type) {
    ExternalCalendarItemType.GoogleEvent -> googleEvent(this as GoogleCalendarEvent)
    ExternalCalendarItemType.Apple.Event -> appleEvent(this as AppleCalendarItem.Event)
    ExternalCalendarItemType.Apple.Reminder -> appleReminder(this as AppleCalendarItem.Reminder)
    ExternalCalendarItemType.OutlookEvent -> outlookEvent(this as OutlookCalendarEvent)
}

/**
 * Same dispatch, but one handler covers both Apple events and reminders, matched through the Apple
 * parent type.
 */
fun <T> ExternalCalendarItem.runCases1(
        googleEvent: (GoogleCalendarEvent) -> T,
        appleItem: (AppleCalendarItem) -> T,
        outlookEvent: (OutlookCalendarEvent) -> T = { error("Outlook calendar event not handled") }
): T = when (type) {
    ExternalCalendarItemType.GoogleEvent -> googleEvent(this as GoogleCalendarEvent)
    is ExternalCalendarItemType.Apple -> appleItem(this as AppleCalendarItem)
    ExternalCalendarItemType.OutlookEvent -> outlookEvent(this as OutlookCalendarEvent)
}
