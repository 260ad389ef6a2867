/*
 * Holds the planning calendar's mutable screen state: the selected date, the visible range,
 * per-date info and sections without a set date. The detail item is fixed at construction. Each
 * mutator updates its fields, calls the inherited renderContent() and returns this same instance,
 * so calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.business.useCase.DateInfo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UITodoSection

class PlanningCalendarViewState(
        detailItem: Item<DetailItem>?,
        var selectedDate: DateTimeDate = DateTimeDate.today(),
        var calendarFrom: DateTimeDate,
        var calendarTo: DateTimeDate,
        var calendarRangeInfo: List<DateInfo> = listOf(),
        var noSpecifiedSections: List<UITodoSection> = listOf()
) : ViewState() {

    /**
     * Private with only a getter and no setter, so the item passed to the constructor stays for
     * the life of the instance.
     */
    private val detailItem = detailItem
    fun getDetailItem() = detailItem

    /**
     * Sets all four range fields before calling renderContent(), so a render never mixes an old
     * range with new info. `this.` is needed because the parameter shadows the noSpecifiedSections
     * property.
     */
    fun gotCalendarRangeInfo(from: DateTimeDate, to: DateTimeDate, info: List<DateInfo>, noSpecifiedSections: List<UITodoSection>) : PlanningCalendarViewState {
        this.calendarFrom = from
        this.calendarTo = to
        calendarRangeInfo = info
        this.noSpecifiedSections = noSpecifiedSections
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Only the date changes; nothing checks that it lies within calendarFrom..calendarTo.
     */
    fun updateSelectedDate(date: DateTimeDate) : PlanningCalendarViewState {
        selectedDate = date
        renderContent()
        return this
    }
}
