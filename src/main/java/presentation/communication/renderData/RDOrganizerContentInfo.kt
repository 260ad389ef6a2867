/*
 * Content counts of an organizer for display; the first five are required, while the rest are
 * nullable and may be absent.
 */
package presentation.communication.renderData

data class RDOrganizerContentInfo(
    val timelineRecords: Int,
    val entries: Int,
    val notes: Int,
    val trackingRecords: Int,
    val calendarSessions: Int,
    val tasks: Int?,
    val goals: Int?,
    val projects: Int?,
    val activities: Int?,
    val labels: Int?,
    val places: Int?,
    val people: Int?,
    val trackers: Int?,
    val habits: Int?
)
