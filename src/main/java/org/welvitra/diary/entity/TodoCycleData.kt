package org.welvitra.diary.entity

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.todo.RepeatableTodoInterval

data class TodoCycleData(val interval: RepeatableTodoInterval, val dateStart: DateTimeDate, val dateEnd: DateTimeDate?, val lastCycleStartDate: DateTimeDate?) {
    /**
     * Computed once at construction, so it does not change if the day passes afterwards.
     */
    val firstTimeScheduleButInFuture = lastCycleStartDate == null && dateStart.isAfterToday()

    fun dateForDaysFromStart(daysOrdinalAfterStart: Int): DateTimeDate {
        return dateStart.plusDays(daysOrdinalAfterStart)
    }

    fun nextCycleStart(): DateTimeDate {
        return if (lastCycleStartDate != null) {
            // Falls back to dateStart when plusInterval yields null.
            lastCycleStartDate.plusInterval(interval) ?: dateStart
        } else dateStart
    }

    fun datePlusCycles(dateStarted: DateTimeDate, noOfCycle: Int): DateTimeDate {
        return interval.dateAfterIntervals(dateStarted, noOfCycle)
    }
}
