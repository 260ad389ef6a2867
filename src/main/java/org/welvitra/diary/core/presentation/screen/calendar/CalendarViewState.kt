package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.appcore.business.useCase.DateInfo
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class CalendarViewState(
        var date: DateTimeDate,
        var updateMonthInfo: Boolean = false,
        var dateInfos: List<DateInfo> = listOf(),
        var todosUpdated: Boolean = false,
        var todosEmpty: Boolean = true
): ViewState() {
    override fun reset() {
        super.reset()
        updateMonthInfo = false
        todosUpdated = false
    }

    /**
     * Also calls the base state's renderContent.
     */
    fun changeDate(date: DateTimeDate): CalendarViewState {
        this.date = date
        renderContent()
        return this
    }

    fun updateItemsCountDays(dateInfos: List<DateInfo>): CalendarViewState {
        this.dateInfos = dateInfos
        updateMonthInfo = true
        return this
    }

    fun hasTodos(): CalendarViewState {
        this.todosUpdated = true
        this.todosEmpty = false
        return this
    }

    fun todosEmpty(): CalendarViewState {
        this.todosUpdated = true
        this.todosEmpty = true
        return this
    }
}
