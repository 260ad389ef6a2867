/*
 * Gathers every statistic for one date range into one render-data snapshot: habits, organizers,
 * trackers, mood, photos and record type counts.
 */
package org.welvitra.diary.core.presentation.communication.renderData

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
