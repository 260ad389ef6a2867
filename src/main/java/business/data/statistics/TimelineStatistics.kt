/*
 * Bundles the statistics computed for one date range: habit, organizer and tracker summaries,
 * timeline record type counts, mood data and photo figures.
 */
package business.data.statistics

import entity.support.ui.UIJIFile

import org.welvitra.diary.core.component.DateRange

/**
 * Immutable data class; areas, projects, activities and descriptors all use the same
 * OrganizerStatistics shape.
 */
data class TimelineStatistics(
        val range: DateRange,
        val habits: List<HabitStatistics>,
        val areas: List<OrganizerStatistics>,
        val projects: List<OrganizerStatistics>,
        val activities: List<OrganizerStatistics>,
        val descriptors: List<OrganizerStatistics>,
        val timeline: TimelineRecordsTypesStatistics,
        val moodData: MoodStatistics,
        val notOrganizedTimelineRecordsCount: Int,
        val photosCount: Int,
        val random16Photos: List<UIJIFile>,
        val trackers: List<TrackerStatistics>
)
