/*
 * Keeps the habit, date and planner items for the screen; gotData overwrites the date and items in
 * place and returns this same instance.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class ScheduleHabitViewState(val habit: String, var date: DateTimeDate, var fromUnscheduledScheduler: List<UIScheduledItem.Planner>? = null): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(date: DateTimeDate, fromUnscheduledScheduler: List<UIScheduledItem.Planner>?): ScheduleHabitViewState {
        this.date = date
        this.fromUnscheduledScheduler = fromUnscheduledScheduler

        // Rendering comes after both assignments so it shows the new date and items together.
        renderContent()

        return this
    }
}
