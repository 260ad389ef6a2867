/*
 * Converts a business-layer TimelineStatistics into its render-data form, RDTimelineStatistics.
 * Each nested value goes through its own toRD mapper first, and the results are then assembled in
 * one constructor call.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.TimelineStatistics

fun TimelineStatistics.toRD(): RDTimelineStatistics {
    val range1 = range.toRD()
    val habits1 = habits.map { it.toRD() }
    val descriptors1 = descriptors.map { it.toRD() }
    val projects1 = projects.map { it.toRD() }
    val activities1 = activities.map { it.toRD() }
    val timeline1 = timeline.toRD()
    val moodData1 = moodData.toRD()
    // Photos are converted with toRDUIJIFile rather than toRD, and the list keeps its order and
    // size.
    val random16Photos1 = random16Photos.map { it.toRDUIJIFile() }
    val trackers1 = trackers.map { it.toRD() }
    val areas1 = areas.map { it.toRD() }
    // The two counts, notOrganizedTimelineRecordsCount and photosCount, are passed through without
    // conversion.
    return RDTimelineStatistics(
            range = range1,
            habits = habits1,
            descriptors = descriptors1,
            projects = projects1,
            activities = activities1,
            areas = areas1,
            notOrganizedTimelineRecordsCount = notOrganizedTimelineRecordsCount,
            timeline = timeline1,
            moodData = moodData1,
            photosCount = photosCount,
            random16Photos = random16Photos1,
            trackers = trackers1

    )
}
