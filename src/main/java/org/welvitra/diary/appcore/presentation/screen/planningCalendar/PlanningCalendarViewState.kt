/*
 * Mutable state of the planning calendar screen: the selected date, the loaded range bounds with
 * their per-date info, and the noSpecifiedSections list. Each update method writes its fields in
 * place, calls renderContent and returns this, so composers get back the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.DateInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.UITodoSection
import org.welvitra.diary.core.component.DateTimeDate

/**
 * selectedDate defaults to today. Range info and sections start empty until the first range result
 * arrives.
 */
class PlanningCalendarViewState(val detailItem: Item<out DetailItem>?, var selectedDate: DateTimeDate = DateTimeDate.today(), var calendarFrom: DateTimeDate, var calendarTo: DateTimeDate, var calendarRangeInfo: List<DateInfo> = emptyList(), var noSpecifiedSections: List<UITodoSection> = emptyList()): ViewState() {
    override fun reset() {
        super.reset()
    }

    fun updateSelectedDate(date: DateTimeDate): PlanningCalendarViewState {
        selectedDate = date
        this.renderContent()
        return this
    }

    fun gotCalendarRangeInfo(from: DateTimeDate, to: DateTimeDate, info: List<DateInfo>, noSpecifiedSections: List<UITodoSection>): PlanningCalendarViewState {
        this.calendarFrom = from
        this.calendarTo = to
        this.calendarRangeInfo = info
        this.noSpecifiedSections = noSpecifiedSections
        this.renderContent()
        return this
    }
}
