/*
 * Mutable state of the statistics screen. It holds the interval start and the latest result,
 * derives the range type and interval end from that result, and computes adjacent or converted
 * interval starts. statisticResultUpdated and reloadPhotoFiles act as one-shot flags that reset()
 * clears.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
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
     * Falls back to Month while statisticResult is null.
     */
    val rangeType: StatisticsRangeType
        get() = statisticResult?.rangeType ?: StatisticsRangeType.Month

    override fun reset() {
        super.reset()
        statisticResultUpdated = false
        reloadPhotoFiles = false
    }

    /**
     * With no result yet, this is Month's end for the current start.
     */
    val end: DateTimeDate
        get() = statisticResult?.rangeType?.getDateEnd(start) ?: StatisticsRangeType.Month.getDateEnd(start)


    fun intervalNextStart(): DateTimeDate = rangeType.nextStart(start)

    fun intervalPreviousStart(): DateTimeDate = rangeType.previousStart(start)

    /**
     * The result's start overwrites the current start, so the stored interval follows what was
     * actually loaded. Returns this same instance.
     */
    fun gotStatistics(result: StatisticResult): StatisticsViewState {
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
     * Maps the current start onto a start for another range type. Converting from Month to Week
     * takes the first of the month, then that week's first day, which may fall in the previous
     * month. Converting from Year to Week or Month takes the day-of-year or month from
     * DateTimeDate() within start's year. Converting to Year always gives day 1 of start's year.
     */
    fun getIntervalForNewIntervalType(type: StatisticsRangeType): DateTimeDate {
        return when (type) {
            StatisticsRangeType.Week -> {
                when (rangeType) {
                    StatisticsRangeType.Week -> {
                        start
                    }
                    StatisticsRangeType.Month -> {
                        start.withDayOfMonth(1).firstDayOfWeek(weekStartOnSunday)
                    }
                    StatisticsRangeType.Year -> {
                        start.withDayOfYear(DateTimeDate().dayOfYear).firstDayOfWeek(weekStartOnSunday)
                    }
                }
            }
            StatisticsRangeType.Month -> {
                when (rangeType) {
                    StatisticsRangeType.Week -> {
                        start.withDayOfMonth(1)
                    }
                    StatisticsRangeType.Month -> start
                    StatisticsRangeType.Year -> {
                        start.withMonthOfYear(DateTimeDate().monthOfYear).withDayOfMonth(1)
                    }
                }
            }
            StatisticsRangeType.Year -> start.withDayOfYear(1)
        }
    }
}
