/*
 * Holds one timeline statistics snapshot for rendering: habit, organizer, tracker and mood
 * figures, photo counts with sample photos, and the count of records assigned to no organizer.
 */
package presentation.communication.renderData

data class RDTimelineStatistics(
    val range: RDDateRange,
    val habits: List<RDHabitStatistic>,
    val areas: List<RDOrganizerStatistics>,
    val descriptors: List<RDOrganizerStatistics>,
    val projects: List<RDOrganizerStatistics>,
    val activities: List<RDOrganizerStatistics>,
    val notOrganizedTimelineRecordsCount: Int,
    val timeline: RDTimelineRecordsTypesStatistics,
    val moodData: RDMoodData,
    val photosCount: Int,
    val random16Photos: List<RDUIJIFile>,
    val trackers: List<RDTrackerStatistics>
)
