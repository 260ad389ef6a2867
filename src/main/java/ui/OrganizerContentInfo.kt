/*
 * Holds per-type content counts; the first five counts are always present, while the nine
 * organizer-type counts may be null.
 */
package ui

data class OrganizerContentInfo(
        val timelineRecords: Int,
        val entries: Int,
        val notes: Int,
        val calendarSessions: Int,
        val trackingRecords: Int,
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
