/*
 * Builds the data for a dashboard chart panel by turning the panel configs into their UI form and
 * loading chart results for the kind of chart configured. Tracker configs look up the tracker and
 * its records for the last 30 days and run the tracker chart calculation. Mood configs query
 * timeline records by creation date over a range and hand them to the mood chart utilities. Every
 * loader reads through the shared repositories and suspends, so run must be called from a
 * coroutine.
 */
package operation.dashboard

import entity.support.StatisticsRange
import entity.support.chart.LoadChartResult
import entity.support.embedding.ChartConfigs
import entity.support.embedding.PanelConfigs
import entity.support.getDateRange
import entity.support.ui.UIPanelConfigs
import entity.support.ui.toUI
import operation.statistics.MoodChartUtils
import operation.tracker.chart.CalculateTrackerCharts
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

/**
 * Returns Chart Data Based on Chart type
 * */
class GetChartPanelData(
    val configs: PanelConfigs.Chart,
    val repositories: Repositories
) : Operation {
    /**
     * Converts the configs before loading any chart, then pairs the UI configs, cast to the chart
     * variant, with the loaded results.
     */
    suspend fun run(): Pair<UIPanelConfigs.Chart, List<LoadChartResult>> {
        val uiConfigs = configs.toUI(repositories)
        val chartResults = loadChartResults()
        return uiConfigs as UIPanelConfigs.Chart to chartResults
    }

    /**
     * This when is used as an expression with no else branch, so it only compiles while these
     * three cases cover every ChartConfigs type. A new type needs a branch here.
     */
    private suspend fun loadChartResults(): List<LoadChartResult> {
        return when (val chartConfigs = configs.chartConfigs) {
            is ChartConfigs.Tracker -> loadTrackerCharts(chartConfigs)
            is ChartConfigs.MoodLevel -> loadMoodLevelChart(chartConfigs)
            is ChartConfigs.MoodDistribution -> loadMoodDistributionChart(chartConfigs)
        }
    }

    private suspend fun loadTrackerCharts(chartConfigs: ChartConfigs.Tracker): List<LoadChartResult> {
        // If the tracker is not found, the panel gets an empty list rather than an error.
        val tracker = repositories.getTracker(chartConfigs.trackerId)
            ?: return emptyList()
        // Tracker charts always cover the last 30 days, because these configs hold no range of
        // their own.
        val range = StatisticsRange.last30Days() as StatisticsRange.Bounded
        val dateRange =
            range.getDateRange(repositories.getWeekStart())
        val trackingRecords =
            repositories
                .trackingRecords
                .queryDeprecated(
                    QueryBuilder.trackingRecordsOfTrackerOfRange(
                        tracker = chartConfigs.trackerId,
                        range = dateRange
                    )

                )
        val units = repositories.getUnits()
        // Records are sorted by date before being passed in, since the calculator takes them as
        // sorted, in-range records.
        val allChartData = CalculateTrackerCharts(
            range = range,
            sortedInRangeRecords = trackingRecords.sortedBy { it.date },
            tracker = tracker,
            customTopCalendarChartConfigs = null,
            strings = DI.strings,
            repositories = repositories,
            units = units,
            preferences = repositories.preferences,
        ).run()
        // only return 1 chart selected
        return if (chartConfigs.chartId != null) listOfNotNull(allChartData.charts.firstOrNull { it.id == chartConfigs.chartId }) else listOf(allChartData.topCalendarChart)
    }

    private suspend fun loadMoodLevelChart(chartConfigs: ChartConfigs.MoodLevel): List<LoadChartResult> {
        // Uses the configured range or falls back to the last 30 days, then trims it with
        // excludeFutureDays before querying.
        val range = (chartConfigs.range ?: StatisticsRange.last30Days() as StatisticsRange.Bounded)
            .getDateRange(repositories.getWeekStart())
            .excludeFutureDays()
        val timelineRecords = repositories.timelineRecords.queryDeprecated(
            QueryBuilder.dateCreatedOfRange(range)
        )
        val chart = MoodChartUtils.moodLevelChart(
            timelines = timelineRecords,
            dateRange = range,
            weekStart = repositories.preferences.getWeekStart(),
        )
        // The mood level branch always returns exactly one Success result.
        return listOf(LoadChartResult.Success(chart = chart))
    }

    private suspend fun loadMoodDistributionChart(chartConfigs: ChartConfigs.MoodDistribution): List<LoadChartResult> {
        // Resolves the range the same way as the mood level chart, but the distribution chart is
        // built without a week start.
        val range = (chartConfigs.range ?: StatisticsRange.last30Days() as StatisticsRange.Bounded)
            .getDateRange(repositories.getWeekStart())
            .excludeFutureDays()
        val timelineRecords = repositories.timelineRecords.queryDeprecated(
            QueryBuilder.dateCreatedOfRange(range)
        )
        val chart = MoodChartUtils.moodDistributionChart(
            timelines = timelineRecords,
            dateRange = range,
        )
        return listOf(LoadChartResult.Success(chart = chart))
    }
}
