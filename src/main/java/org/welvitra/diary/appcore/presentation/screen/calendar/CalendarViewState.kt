package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.MonthInfo
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection

class CalendarViewState(
        var date: DateTimeDate,
        var todoSections: List<TodoSection> = arrayListOf(),
        var taskOccurrencesUpdated: Boolean = false,
        var updateMonthInfo: Boolean = false,
        var monthInfo: MonthInfo? = null,
        var todosUpdated: Boolean = false,
        var todosEmpty: Boolean = true
) : ViewState() {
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


    fun gotTaskOccurrences(todoSections: List<TodoSection>): CalendarViewState {
        this.todoSections = todoSections
        taskOccurrencesUpdated = true
        return this
    }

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
