/*
 * Holds the statistics computed over one calendar range: counts per habit, place, project and
 * activity, timeline totals, mood chart data and a photo count, grouped as nested data classes
 * under one result type.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Activity
import entity.Entity
import entity.Feel
import entity.Habit
import entity.Place
import entity.Project
import entity.support.CalendarRange
import entity.support.chart.ChartData
import entity.support.mood.Mood
import org.welvitra.diary.core.component.DateTimeDate

data class StatisticResult(
        val range: CalendarRange,
        val habits: List<HabitStatistic>,
        val places: List<PlaceStatistic>,
        val progresses: List<ProgressStatistic>,
        val activities: List<ActivitiesStatistic>,
        val timeline: TimelineStatistic,
        val moodData: MoodData,
        val photosCount: Int
) {
    /**
     * Lets place, project and activity statistics be handled through one shape, an entity paired
     * with its count.
     */
    interface StatisticOfEntityWithCount<T: Entity> {
        val entity: T
        val count: Int
    }

    data class PlaceStatistic(override val entity: Place, override val count: Int): StatisticOfEntityWithCount<Place>
    data class ProgressStatistic(override val entity: Project, override val count: Int): StatisticOfEntityWithCount<Project>
    data class ActivitiesStatistic(override val entity: Activity, override val count: Int): StatisticOfEntityWithCount<Activity>

    /**
     * success and total are var, so an instance can be updated in place while counting; being a
     * data class, its equals and hashCode then change too.
     */
    data class HabitStatistic (
            val habit: Habit,
            var success: Int,
            var total: Int
    )

    data class FeelDistribution(
            val feel: Feel,
            val count: Int
    )

    /**
     * These counters are also mutable, so one instance can be incremented as items are tallied.
     */
    data class TimelineStatistic(
            var entriesCount: Int,
            var notesCount: Int,
            var taskInstancesCount: Int
    )

    data class MoodLevelOfDay(
            val moodLevel: Float,
            val date: DateTimeDate
    )

    data class MoodDistribution(
            val mood: Mood,
            val percentage: Float
    )

    /**
     * Mood levels are a line time series, moods a pie chart, and feels a plain list of per-feel
     * counts.
     */
    data class MoodData(
            val moodLevel: ChartData.TimeSeries.Line,
            val moodsDistribution: ChartData.Pie,
            val feelsDistribution: List<FeelDistribution>
    )
}
