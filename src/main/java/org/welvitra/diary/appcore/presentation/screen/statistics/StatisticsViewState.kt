/*
 * Holds the statistics screen's state: a range start date and the last StatisticResult, whose
 * range type sets the range length and falls back to Month until a result arrives. gotStatistics
 * stores a result and raises a one-shot updated flag, and reloadPhotoFiles raises a second flag.
 * reset clears both flags once the view has consumed them. The other helpers compute start dates
 * for the next range, the previous range or a different range type, without changing any state.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import business.useCase.StatisticsRangeType
import entity.support.WeekDay
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.core.component.DateTimeDate

class StatisticsViewState(
        val weekStartOnSunday: Boolean = false,
        var start: DateTimeDate,
        var statisticResult: StatisticResult? = null,
        var statisticResultUpdated: Boolean = false,
        var reloadPhotoFiles: Boolean = false
) : ViewState() {
    val rangeType: StatisticsRangeType
        get() {
            return statisticResult?.rangeType ?: StatisticsRangeType.Month
        }
    val end: DateTimeDate
        get() {
            // Uses the same Month fallback as rangeType, so the end always matches the effective
            // range type.
            return statisticResult?.rangeType?.getDateEnd(start) ?: StatisticsRangeType.Month.getDateEnd(start)
        }


    /**
     * Takes the result's own start so that start and rangeType stay consistent, and returns this
     * for chaining.
     */
    fun gotStatistics(result: StatisticResult): StatisticsViewState {
        start = result.start
        statisticResult = result
        statisticResultUpdated = true
        return this
    }

    // Start date to use when switching from the current range type to the given one
    fun getIntervalForNewIntervalType(type: StatisticsRangeType): DateTimeDate {
        return when (type) {
            StatisticsRangeType.Week -> {
                when (rangeType) {
                    StatisticsRangeType.Week -> start
                    StatisticsRangeType.Month -> {
                        // Month to Week: moves to the first day of the shown month, then back to
                        // its week start, using Sunday or Monday per weekStartOnSunday.
                        start.withDayOfMonth(1).firstDayOfWeek(if (weekStartOnSunday) WeekDay.Sunday else WeekDay.Monday)
                    }
                    StatisticsRangeType.Year -> {
                        // Year to Week: moves to the day-of-year of a newly constructed
                        // DateTimeDate() within the shown year, then back to that week's first
                        // day.
                        start.withDayOfYear(DateTimeDate().dayOfYear).firstDayOfWeek(if (weekStartOnSunday) WeekDay.Sunday else WeekDay.Monday)
                    }
                }
            }
            StatisticsRangeType.Month -> {
                when (rangeType) {
                    StatisticsRangeType.Week -> start.withDayOfMonth(1)
                    StatisticsRangeType.Month -> start
                    StatisticsRangeType.Year -> {
                        // Year to Month: moves to the month of a newly constructed DateTimeDate()
                        // within the shown year, on day 1.
                        start.withMonthOfYear(DateTimeDate().month).withDayOfMonth(1)
                    }
                }
            }
            StatisticsRangeType.Year -> {
                start.withDayOfYear(1)
            }
        }
    }

    fun intervalNextStart(): DateTimeDate {
        return rangeType.nextStart(start)

    }

    fun intervalPreviousStart(): DateTimeDate {
        return rangeType.previousStart(start)
    }

    fun reloadPhotoFiles(): StatisticsViewState {
        reloadPhotoFiles = true
        return this
    }

    override fun reset() {
        super.reset()
        // Clears only the one-shot flags; start and statisticResult persist across resets.
        statisticResultUpdated = false
        reloadPhotoFiles = false
    }

}
