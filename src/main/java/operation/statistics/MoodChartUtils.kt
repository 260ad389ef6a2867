/*
 * Builds two mood charts from timeline records, ignoring records whose moodAndFeels is null.
 * moodLevelChart buckets records by the x-axis unit that ChartUtils picks for the date range and,
 * per bucket, counts records at each mood intValue. moodDistributionChart groups records by mood
 * into one pie slice per mood present, ordered by mood level. The two functions share no state,
 * and both read their titles and labels from DI.strings.
 */
package operation.statistics

import data.Percentage
import entity.TimelineRecord
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.ChartSeries
import entity.support.chart.ChartYSelectionFieldValue
import entity.support.chart.ChartYValue
import entity.support.chart.PieChartSection
import entity.support.chart.groupList
import entity.support.mood.Mood
import entity.support.mood.swatch
import operation.tracker.chart.ChartUtils
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import value.MeasureUnit

object MoodChartUtils {
    /**
     * The same xValueType and weekStart feed both the grouping and allXValues, so spot keys and
     * axis values come from one bucketing choice.
     */
    fun moodLevelChart(timelines: List<TimelineRecord>, dateRange: DateRange, weekStart: WeekDay): ChartData.TimeSeries.Line {

        val xValueType = ChartUtils.getChartXValueType(dateRange)
        // Records without moodAndFeels are dropped before grouping, so the later !! cannot throw;
        // each record is keyed by its creation date.
        val timelinesBySeries = xValueType.groupList(timelines.filter { it.moodAndFeels != null }, weekStart) { metaData.dateCreated.toDateTimeDate() }
                .mapValues {
                    // Each bucket becomes one Average field over counts per mood intValue; for
                    // example, bucket records with levels 4, 4 and 2 give selectedIndexCounts
                    // {4=2, 2=1}.
                    ChartYValue.Quantitative.Selection(listOf(
                            ChartYSelectionFieldValue.Average(
                                    field = "moodLevel",
                                    selectedIndexCounts = it.value.groupBy { it.moodAndFeels!!.mood.intValue }.mapValues { it.value.size }
                            )
                    ))
                }

        return ChartData.TimeSeries.Line(
                id = "moodLevel",
                title = DI.strings.mood_movement,
                range = dateRange,
                xValueType = xValueType,
                allXValues = ChartUtils.getAllXValues(dateRange, xValueType, weekStart),
                series = listOf(
                        ChartSeries.Quantitative.Selection(
                                id = "moodLevelSeries",
                                title = DI.strings.mood_movement,
                                swatch = Color.gray.toSwatch(),
                                spots = timelinesBySeries,
                                max = 6,
                                labels = mapOf(
                                        "moodLevel" to listOf(
                                                "",
                                                DI.strings.mood_level_1,
                                                DI.strings.mood_level_2,
                                                DI.strings.mood_level_3,
                                                DI.strings.mood_level_4,
                                                DI.strings.mood_level_5
                                        )
                                )
                        )
                )

        )
    }

    /**
     * Slices exist only for moods that appear, so input without any mood yields no sections and an
     * absoluteTotalValue of 0.
     */
    fun moodDistributionChart(timelines: List<TimelineRecord>, dateRange: DateRange): ChartData.Pie {
        val validDiffs = timelines.filter { it.moodAndFeels != null }

        val slices = validDiffs.groupBy { it.moodAndFeels!!.mood }
                .map {
                    // choiceOption holds the mood intValue as text, which
                    // MoodDistributionDescendingComparator parses to order slices by mood level
                    // rather than by slice size.
                    PieChartSection.Selection(
                            swatch = it.key.swatch,
                            percentage = Percentage(it.value.size, validDiffs.size),
                            title = when (it.key) {
                                // Because this when is used as a value, it must name every Mood,
                                // so a new mood needs its own branch here.
                                Mood.Wonderful -> DI.strings.mood_level_5
                                Mood.Good -> DI.strings.mood_level_4
                                Mood.Neutral -> DI.strings.mood_level_3
                                Mood.Bad -> DI.strings.mood_level_2
                                Mood.Terrible -> DI.strings.mood_level_1
                            },
                            absoluteOccupancyValue = it.value.size.toDouble(),
                            items = it.value.map { it.id },
                            choiceOption = it.key.intValue.toString()
                    )
                }
                        .sortedWith(MoodDistributionDescendingComparator())
        return ChartData.Pie(
                id = "moodDistribution",
                title = DI.strings.mood_sharing,
                range = dateRange,
                sections = slices,
                absoluteTotalValue = validDiffs.size.toDouble(),
                absoluteValueUnit = MeasureUnit.unit(DI.strings)
        )

    }
}
