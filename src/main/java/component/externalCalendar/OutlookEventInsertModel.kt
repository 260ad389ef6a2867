package component.externalCalendar

/**
 * Data needed to insert an Outlook calendar event.
 *
 * @property calendarId Target Outlook calendar identifier.
 * @property title Event title.
 * @property description Optional description; can be null for none.
 * @property time Event time.
 * @property isAllDay `true` when the event should span all-day boundaries instead of specific times.
 */
data class OutlookEventInsertModel(
    val calendarId: String,
    val title: String,
    val description: String?,
    val time: ExternalCalendarEventTime,
    val isAllDay: Boolean,
) : ExternalCalendarItemInsertModel
