package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.component.DateTimeDate

class StatisticsViewState(
        val weekStartOnSunday: Boolean = false,
         var start: DateTimeDate,
         var statisticResult: StatisticResult? = null,
        var statisticResultUpdated: Boolean = false,
        var reloadPhotoFiles: Boolean = false
) : ViewState() {

    /**
     * Before any result has arrived, the range type falls back to Month.
     */
    val rangeType: StatisticResult.RangeType
        get() = statisticResult?.rangeType ?: StatisticResult.RangeType.Month

    /**
     * Clears the one-shot update and photo-reload flags along with the base state.
     */
    override fun reset() {
        super.reset()
        statisticResultUpdated = false
        reloadPhotoFiles = false
    }

    /**
     * Uses the same Month fallback as rangeType when there is no result yet.
     */
    val end: DateTimeDate
        get() = statisticResult?.rangeType?.getDateEnd(start) ?: StatisticResult.RangeType.Month.getDateEnd(start)


    fun intervalNextStart(): DateTimeDate = rangeType.nextStart(start)

    fun intervalPreviousStart(): DateTimeDate = rangeType.previousStart(start)

    fun gotStatistics(result: StatisticResult): StatisticsViewState {
        // The start date comes from the result, so it can replace the requested start.
        this.start = result.start
        this.statisticResult = result
        statisticResultUpdated = true
        return this
    }

    fun reloadPhotoFiles(): StatisticsViewState {
        reloadPhotoFiles = true
        return this
    }

    /**
     * Works out the start date to use when switching to another range type from the current one.
     */
    fun getIntervalForNewIntervalType(type: StatisticResult.RangeType): DateTimeDate {
        return when (type) {
            StatisticResult.RangeType.Week -> {
                when (rangeType) {
                    StatisticResult.RangeType.Week -> {
                        start
                    }
                    StatisticResult.RangeType.Month -> {
                        start.withDayOfMonth(1).firstDayOfWeek(weekStartOnSunday)
                    }
                    StatisticResult.RangeType.Year -> {
                        // Takes today's day of year inside the shown year, then moves back to the
                        // start of that week.
                        start.withDayOfYear(DateTimeDate().dayOfYear).firstDayOfWeek(weekStartOnSunday)
                    }
                }
            }
            StatisticResult.RangeType.Month -> {
                when (rangeType) {
                    StatisticResult.RangeType.Week -> {
                        start.withDayOfMonth(1)
                    }
                    StatisticResult.RangeType.Month -> start
                    StatisticResult.RangeType.Year -> {
                        // Takes today's month inside the shown year, starting on its first day.
                        start.withMonthOfYear(DateTimeDate().monthOfYear).withDayOfMonth(1)
                    }
                }
            }
            // Any range switched to Year starts on day 1 of the start date's year.
            StatisticResult.RangeType.Year -> start.withDayOfYear(1)
        }
    }
}
