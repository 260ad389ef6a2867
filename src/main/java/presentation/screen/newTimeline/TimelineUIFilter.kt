/*
 * Lists the extra record filters the timeline UI can apply.
 */
package presentation.screen.newTimeline

sealed class TimelineUIFilter {
    object NotOrganized : TimelineUIFilter()
    data class TrackingRecord(val forFields: List<String>? = null, val forChoiceOptions: List<String>? = null): TimelineUIFilter()

}
