/*
 * Mutable view state for the calendar screen. Every mutator changes this instance in place and
 * returns it, so the result composer can return it directly. The boolean update flags mark what
 * changed since the last reset, and reset clears them while the data fields keep their values.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.usecase.MonthInfo
import org.welvitra.diary.entity.TodoSectionEntity

class CalendarViewState(var date: DateTimeDate = DateTimeDate(),
                        var todoSections: List<TodoSectionEntity> = arrayListOf(),
                        var taskOccurrencesUpdated: Boolean = false,
                        var updateMonthInfo: Boolean = false,
                        var monthInfo: MonthInfo? = null,
                        var todosUpdated: Boolean = false,
                        var todosEmpty: Boolean = true) : ViewState() {

    override fun reset() {
        super.reset()
        taskOccurrencesUpdated = false
        updateMonthInfo = false
        todosUpdated = false
    }

    fun changeDate(date: DateTimeDate): CalendarViewState {
        this.date = date
        return this
    }

    /**
     * Stores the sections and raises taskOccurrencesUpdated until the next reset.
     */
    fun gotTaskOccurrences(todoSections: List<TodoSectionEntity>): CalendarViewState {
        this.todoSections = todoSections
        taskOccurrencesUpdated = true
        return this
    }

    /**
     * Raises updateMonthInfo so the view knows monthInfo holds a freshly loaded month.
     */
    fun updateItemsCountDays(monthInfo: MonthInfo): CalendarViewState {
        this.monthInfo = monthInfo
        updateMonthInfo = true
        return this
    }

    fun todosEmpty(): CalendarViewState {
        todosUpdated = true
        todosEmpty = true
        return this
    }

    fun hasTodos(): CalendarViewState {
        todosUpdated = true
        todosEmpty = false
        return this
    }
}
