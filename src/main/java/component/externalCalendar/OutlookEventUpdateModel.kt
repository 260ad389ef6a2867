/*
 * Carries nullable title, description, cancellation, time and all-day values as an
 * ExternalCalendarItemUpdateModel.
 */
package component.externalCalendar

data class OutlookEventUpdateModel(
    val title: String?,
    val description: String?,
    val isCancelled: Boolean?,
    val time: ExternalCalendarEventTime?,
    val isAllDay: Boolean?
): ExternalCalendarItemUpdateModel
