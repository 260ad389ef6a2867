/*
 * Builds planner statistics for a bounded range by loading day plans for that range and for the
 * period before it, then deriving theme, block and objective figures plus a pie chart and a bar
 * chart of time spent in blocks. run drives everything: it fetches both plan lists through
 * GetDayPlan and hands them to private helpers. The helpers read only those lists, the two date
 * ranges and string resources, except the objective roll-up, which also reads tasks, habits and
 * goals from the repositories. Theme and block comparisons pair each current entry with the
 * previous entry of the same id and append previous-only entries with a current value of zero. The
 * all-day part of the calendar has no block info, is keyed as null, and is labelled with the
 * all-day string and a gray swatch.
 */
package operation.statistics

import com.soywiz.klock.milliseconds

import business.data.statistics.BlockStatistics
import business.data.statistics.ObjectiveStatistics
import business.data.statistics.PlannerStatistics
import business.data.statistics.StatisticsValue
import business.data.statistics.ThemeStatistics

import com.soywiz.klock.TimeSpan

import data.Percentage

import entity.DayThemeInfo
import entity.Organizer
import entity.support.Item
import entity.support.StatisticsRange
import entity.support.getDateRange
import entity.support.previousRange
import entity.support.TimeSpent
import entity.support.timeSpan
import entity.support.join
import entity.support.ofDate
import entity.support.ofRange
import entity.support.toItem
import entity.support.toValidUIItem
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.ChartSeries
import entity.support.chart.ChartXValueType
import entity.support.chart.groupList
import entity.support.chart.ChartYValue
import entity.support.chart.PieChartSection
import entity.support.ui.DayBlockPlan
import entity.support.ui.blockInfoOrNull
import entity.support.ui.timeSpent
import entity.support.ui.allBlockPlans

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.scheduler.GetDayPlan
import operation.tracker.chart.ChartUtils

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.toOneDayRange
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.data.getTask
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.operation.Operation

import ui.DayPlan

import utils.getGoals

import value.MeasureUnit

/**
 * Both date ranges are computed lazily from these two values, so building the object reads nothing
 * from the repositories until run is called.
 */
class GetPlannerStatistics(
    val statisticsRange: StatisticsRange.Bounded,
    val repositories: Repositories
) : Operation {

    /**
     * Current period, resolved with the stored week start, with excludeFutureDays applied.
     */
    private val range: DateRange by lazy { statisticsRange.getDateRange(repositories.getWeekStart()).excludeFutureDays() }
    /**
     * Preceding period of the same kind; unlike range, excludeFutureDays is not applied to it.
     */
    private val previousRange: DateRange by lazy { statisticsRange.previousRange().getDateRange(repositories.getWeekStart()) }

    suspend fun run(): PlannerStatistics {
        // The current plans feed every result, while the previous plans are used only for the
        // theme and block comparisons.
        val dayPlans = GetDayPlan(repositories).runForRange(range)
        val previousRangePlans = GetDayPlan(repositories).runForRange(previousRange)
        val xValuesType = ChartUtils.getChartXValueType(range)
        // Computed once and split by model below; an objective whose model is none of the three is
        // kept by getObjectiveStatistics but lands in none of the lists.
        val objectiveStatistics = getObjectiveStatistics(dayPlans, repositories)
        return PlannerStatistics(
            range = range,
            timeSpentByBlocksPieChart = getTimeSpentByBlocks(dayPlans, range),
            timeSpentByBlocksBarChart = timeSpentByBlocksBarChart(dayPlans, xValuesType, repositories.preferences.getWeekStart()),
            themes = getThemeStatistics(dayPlans, previousRangePlans),
            blocks = getBlockStatistics(dayPlans, previousRangePlans),
            tasks = objectiveStatistics.filter { it.objective.item.model == TaskModel },
            goals = objectiveStatistics.filter { it.objective.item.model == GoalModel },
            habits = objectiveStatistics.filter { it.objective.item.model == HabitModel }
        )
    }

    /**
     * Counts how many theme entries share each id across all plans and keeps the first instance as
     * the representative. Example: a theme on Monday and Wednesday and another on Tuesday gives
     * counts 2 and 1, in that order.
     */
    private fun getThemes(dayPlans: List<DayPlan>): List<Pair<DayThemeInfo, Int>> {
        return dayPlans
            .map { it.structure.themes }
            .flatten()
            .groupBy { it.id }
            .map { group ->
                val first = group.value.first()
                val total = group.value.count()
                return@map first to total
            }
            .sortedByDescending { it.second }
    }

    private fun getThemeStatistics(thisRange: List<DayPlan>, previousRange: List<DayPlan>): List<ThemeStatistics> {
        val curr = getThemes(thisRange)
        val prev = getThemes(previousRange)
        // Each current theme looks up its previous count by id, defaulting to 0 when the theme did
        // not occur before.
        val statisticsValues: MutableList<ThemeStatistics> = curr.map {
            val valuePrev = prev.firstOrNull { prevItem -> prevItem.first.id == it.first.id }
            ThemeStatistics(it.first, StatisticsValue.ItemCount(it.second, valuePrev?.second ?: 0))
        }.toMutableList()
        // Themes seen only in the previous period are appended after the current ones with a
        // current count of 0, so their disappearance still shows.
        val leftOverPrev = prev.filter { prevItem -> !curr.contains { it.first.id == prevItem.first.id } }.map {
            ThemeStatistics(it.first, StatisticsValue.ItemCount(0, it.second))
        }
        statisticsValues.addAll(leftOverPrev)
        return statisticsValues
    }

    /**
     * Returns per-objective time spent and session counts, with tasks and habits also credited to
     * the goals they are organized under.
     */
    private suspend fun getObjectiveStatistics(dayPlans: List<DayPlan>, repositories: Repositories): List<ObjectiveStatistics> {
        val processedSessionsAndObjectives: MutableSet<Pair<String, String>> = mutableSetOf()  // each session and objective pair is counted only once
        val statistics = mutableListOf<ObjectiveStatistics>()
        dayPlans.forEach { dayPlan ->
            dayPlan.calendar
                .allBlockPlans
                .flatMap { it.sessions.filter { session -> session.objectives.isNotEmpty() } }
                .forEach { session ->
                    session.objectives
                        .forEach { objective ->
                            val sessionAndObjectiveId = session.entityId to objective.item.id
                            // The same session can be reached from several day plans, and this
                            // check makes it count once per objective.
                            if (sessionAndObjectiveId !in processedSessionsAndObjectives) {
                                processedSessionsAndObjectives.add(sessionAndObjectiveId)
                                // Linear search by objective id, so a second session for the same
                                // objective accumulates into one entry.
                                val existingStatistics = statistics.firstOrNull { it.objective.item.id == objective.item.id }
                                if (existingStatistics == null) {
                                    statistics.add(
                                        ObjectiveStatistics(
                                            objective,
                                            timeSpent = (session.aggregatedTimeSpent ?: TimeSpent.empty()).ofRange(range).timeSpan,
                                            sessionsCount = 1
                                        )
                                    )
                                } else {
                                    // Time is restricted with ofRange against the whole statistics
                                    // range, not a single day, because a session is counted only
                                    // once here.
                                    existingStatistics.timeSpent += (session.aggregatedTimeSpent ?: TimeSpent.empty()).ofRange(range).timeSpan
                                    existingStatistics.sessionsCount += 1
                                }
                            }
                        }
                }
        }

        // Expands each entry into the list of objectives it counts toward; a task or habit that
        // can no longer be loaded yields an empty list and its figures are dropped.
        val statsFromTaskAndGoal = statistics.map {
            when (it.objective.item.model) {
                GoalModel -> return@map listOf(it) // do nothing
                TaskModel -> {
                    // task rolls up to goals of the task and itself
                    repositories.getTask(it.objective.item.id)?.let { task ->
                        return@map rollUpToGoals(it, task.organizers, repositories)
                    } ?: return@map listOf()
                }
                HabitModel -> {
                    // habit roll up to goals
                    repositories.getHabit(it.objective.item.id)?.let { habit ->
                        return@map rollUpToGoals(it, habit.organizers, repositories)
                    } ?: return@map listOf()
                }
                else -> return@map listOf(it)
            }
        }.flatten()
        // Entries for the same objective, such as a goal credited directly and through its tasks,
        // merge here. reduce cannot fail because groupBy never yields an empty group.
        val stats = statsFromTaskAndGoal.groupBy { it.objective }.map {
            // The second sort is stable, so the result is ordered by time spent with ties broken
            // by session count. Example: A (30 min, 2), B (30 min, 5), C (60 min, 1) ends as C, B,
            // A.
            ObjectiveStatistics(it.key, it.value.map { it.timeSpent }.reduce { acc, timeSpan -> acc + timeSpan }, it.value.sumOf { it.sessionsCount })
        }.sortedByDescending { it.sessionsCount }.sortedByDescending { it.timeSpent }
        return stats

    }

    /**
     * Returns the statistics unchanged followed by one copy per resolvable goal among the
     * organizers, each copy carrying the same time and session count.
     */
    private suspend fun rollUpToGoals(statistics: ObjectiveStatistics, organizers: List<Item<Organizer>>, repositories: Repositories): List<ObjectiveStatistics> {
        // Goal items are resolved concurrently; an organizer whose goal does not resolve becomes
        // null and is dropped below.
        val goals = coroutineScope { organizers.getGoals().map { it.toItem(GoalModel) }.map { async { it.toValidUIItem(repositories) } }.awaitAll() }
        return listOf(statistics) + goals.filterNotNull().map { statistics.copy(objective = it) }
    }

    /**
     * Accumulates, per block info id, how many times the block appears across the plans and its
     * total time spent.
     */
    private fun getTempBlockStatistics(dayPlans: List<DayPlan>, range: DateRange): List<TempBlockStatistics> {
        val summary: MutableList<TempBlockStatistics> = mutableListOf()
        dayPlans.forEach { dayPlan ->
            dayPlan.calendar.allBlockPlans.forEach { blockPlan ->
                val existingSummary = summary.find { it.blockInfo?.id == blockPlan.blockInfoOrNull?.id }
                // The all-day plan has no block info, so all such plans match the same entry
                // through a null id.
                if (existingSummary == null) {
                    summary.add(TempBlockStatistics(blockInfo = blockPlan.blockInfoOrNull,
                        count = 1,
                        timeSpentTotal = blockPlan.timeSpent.ofRange(dayPlan.date.toOneDayRange()).timeSpan))
                } else {
                    // Count grows once per appearance in a day plan, and each day's time is
                    // restricted to that day's one-day range, so days do not overlap.
                    existingSummary.count += 1
                    existingSummary.timeSpentTotal += blockPlan.timeSpent.ofRange(dayPlan.date.toOneDayRange()).timeSpan
                }
            }
        }
        // Ordered by number of appearances, highest first.
        return summary.sortedByDescending { it.count }
    }

    /**
     * Same pairing rules as getThemeStatistics, applied to both the block count and the total time
     * spent.
     */
    private fun getBlockStatistics(thisRange: List<DayPlan>, previousRange: List<DayPlan>): List<BlockStatistics> {
        val curr = getTempBlockStatistics(thisRange, range)
        val prevs = getTempBlockStatistics(previousRange, this.previousRange)
        // A block missing from the previous period compares against 0 appearances and 0 ms.
        val statisticsValues: MutableList<BlockStatistics> = curr.map {
            val theInfo = it.blockInfo
            val valuePrev = prevs.firstOrNull { prevItem -> prevItem.blockInfo?.id == theInfo?.id }
            BlockStatistics(it.blockInfo,
                StatisticsValue.ItemCount(it.count, valuePrev?.count ?: 0),
                StatisticsValue.TimeSpan(it.timeSpentTotal, valuePrev?.timeSpentTotal ?: 0.milliseconds),
                )
        }.toMutableList()
        // Blocks seen only in the previous period are appended with zero current values.
        val leftOverPrev = prevs.filter { prevItem -> !curr.contains { it.blockInfo?.id == prevItem.blockInfo?.id } }.map {
            BlockStatistics(it.blockInfo, StatisticsValue.ItemCount(0, it.count), StatisticsValue.TimeSpan(0.milliseconds, it.timeSpentTotal))
        }
        statisticsValues.addAll(leftOverPrev)
        return statisticsValues
    }

//    TIME SPENT IN BLOCKS

    private fun timeSpentByBlocksBarChart(dayPlans: List<DayPlan>, xValueType: ChartXValueType, weekStart: WeekDay): ChartData.TimeSeries.Bar {
        // One triple per block plan and day: the date, the block info or null for all-day, and the
        // joined session time restricted to that date.
        val rawData = dayPlans.map { dayPlan ->
            dayPlan.calendar.allBlockPlans.map {
                Triple(dayPlan.date, it.blockInfoOrNull,
                    it.sessions
                        .mapNotNull { session -> session.aggregatedTimeSpent }
                        .map { timeSpent -> timeSpent.ofDate(dayPlan.date) }
                        .join())
            }
        }.flatten()

        // groupList buckets the triples by the x-axis unit using their date, with the week start
        // for week buckets.
        val mapped = xValueType.groupList(rawData, weekStart) { first }
        // One series per distinct block info, null included, in order of first appearance across
        // the buckets.
        val allInfos = mapped.values.flatten().map { it.second }.distinct()
        val series = allInfos.map { info ->
            val unit = MeasureUnit.minute(DI.strings)
            val titleAndValues = mapped
                .mapValues {
                    // Sums the block's time in each bucket as minutes and drops buckets where it
                    // is 0, so a series only has spots where time was spent.
                    ChartYValue.Quantitative.Quantity(it.value.filter { triple -> triple.second == info }.map { triple -> triple.third }.join().timeSpan.minutes)
                }.filterValues { it.value > 0.0 }
            // Y-axis maximum, step and labels are computed per series from that series' own values
            // only.
            val (_, max, step, labels) = ChartUtils.getChartYAxisInfo(titleAndValues.values.map { it.value }, unit)
            ChartSeries.Quantitative.Quantity(
                id = info?.id ?: "all_day",
                title = info?.title ?: DI.strings.all_day,
                swatch = info?.swatch ?: Color.gray.toSwatch(),
                spots = titleAndValues,
                unit = unit,
                min = 0.0,
                max = max,
                step = step,
                labels = labels
            )
        }
        // All x-values of the range are passed separately, so buckets with no spots in any series
        // still appear on the axis.
        return ChartData.TimeSeries.Bar("planner_blocks", DI.strings.title_blocks, range, xValueType, ChartUtils.getAllXValues(range, xValueType, weekStart), series)
    }

    /**
     * Pie sections share time spent across blocks and the all-day part, in minutes, over the whole
     * range.
     */
    private fun getTimeSpentByBlocks(dayPlans: List<DayPlan>, range: DateRange): ChartData.Pie {
        val rawData = dayPlans
            .map { it.calendar.blocks + it.calendar.allDay }
            .flatten()
            .map {
                // Sessions without aggregated time are skipped; the rest are restricted to the
                // range and joined into one value.
                val theTimeSpent = it.sessions
                    .mapNotNull { session -> session.aggregatedTimeSpent }
                    .map { timeSpent -> timeSpent.ofRange(range) }.join()
                val theInfo = when (it) {
                    is DayBlockPlan.AllDay -> null
                    is DayBlockPlan.Block -> it.block.info
                }
                theInfo to theTimeSpent
            }
        // Groups by block info, the all-day plan under null, and joins each group's time spent.
        val mapped = rawData.groupBy { it.first }.mapValues { items ->
            items.value.map { it.second }.join()
        }
        // Total minutes across all sections; it is the denominator for every percentage.
        val total = mapped.values.toList().join().timeSpan.minutes
        // Sections with 0 minutes are omitted, so a total of 0 leaves no sections and no division
        // happens. Example: 90 min in one block and 30 all-day gives 0.75 and 0.25.
        return ChartData.Pie(
            id = "planner_timeSpent",
            title = DI.strings.title_time_spent,
            range = range,
            sections = mapped.keys.mapNotNull { info ->
                mapped[info]!!.timeSpan.minutes.takeIf { it != 0.0 }?.let { minute ->
                    PieChartSection.Others(info?.swatch ?: Color.gray.toSwatch(), Percentage(minute / total), info?.title ?: DI.strings.all_day, minute, null)
                }
            },
            absoluteTotalValue = total,
            absoluteValueUnit = MeasureUnit.minute(DI.strings)
        )
    }
}
