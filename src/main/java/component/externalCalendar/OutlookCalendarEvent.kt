/*
 * Models an Outlook calendar event as a sealed hierarchy with two data-class variants, Active and
 * Cancelled, both implementing ExternalCalendarItem. Each variant overrides every base property
 * and forwards its own values to the base constructor, so code holding the base type reads the
 * same fields whichever variant it has. Cancelled takes no isCancelled parameter and passes true
 * in its place.
 */
package component.externalCalendar

import com.soywiz.klock.DateTimeTz

/**
 * Being sealed, a when over this type is exhaustive with just Active and Cancelled, so adding a
 * variant forces every such when to change. The properties are open so that each data class can
 * override them and base its equals, hashCode and copy on them.
 */
sealed class OutlookCalendarEvent(
    override val id: String,
    override val title: String,
    override val time: ExternalCalendarEventTime,
    open val description: String?,
    open val updated: DateTimeTz,
    open val created: DateTimeTz?,
    open val webLink: String?,
    open val isCancelled: Boolean,
    open val isAllDay: Boolean,
    open val showAs: OutlookShowAs,
    open val importance: OutlookImportance,
    open val isRecurring: Boolean,
    open val seriesMasterId: String?,
    open val organizer: OutlookEventOrganizer?,
    open val attendees: List<OutlookEventAttendee>,
): ExternalCalendarItem {

    /**
     * isCancelled is forwarded as given, so an Active instance built with true still reports
     * itself cancelled; the variant alone does not decide cancellation.
     */
    data class Active(
        override val id: String,
        override val title: String,
        override val time: ExternalCalendarEventTime,
        override val description: String?,
        override val updated: DateTimeTz,
        override val created: DateTimeTz?,
        override val webLink: String?,
        override val isCancelled: Boolean,
        override val isAllDay: Boolean,
        override val showAs: OutlookShowAs,
        override val importance: OutlookImportance,
        override val isRecurring: Boolean,
        override val seriesMasterId: String?,
        override val organizer: OutlookEventOrganizer?,
        override val attendees: List<OutlookEventAttendee>,
    ): OutlookCalendarEvent(
        id, title, time, description, updated, created, webLink, isCancelled, isAllDay, showAs, importance,
        isRecurring, seriesMasterId, organizer, attendees
    )

    // Always reports isCancelled = true through the base class
    data class Cancelled(
        override val id: String,
        override val title: String,
        override val time: ExternalCalendarEventTime,
        override val description: String?,
        override val updated: DateTimeTz,
        override val created: DateTimeTz?,
        override val webLink: String?,
        override val isAllDay: Boolean,
        override val showAs: OutlookShowAs,
        override val importance: OutlookImportance,
        override val isRecurring: Boolean,
        override val seriesMasterId: String?,
        override val organizer: OutlookEventOrganizer?,
        override val attendees: List<OutlookEventAttendee>,
    ): OutlookCalendarEvent(
        id, title, time, description, updated, created, webLink, true, isAllDay, showAs, importance,
        isRecurring, seriesMasterId, organizer, attendees
    )
}
