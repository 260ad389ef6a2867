/*
 * Holds the shown date range and the plan for each date. rangePlan stays null until data arrives.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState
import ui.DayPlan

class DaysPlannerViewState(var range: DateRange, var rangePlan: Map<DateTimeDate, DayPlan>? = null): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(range: DateRange, rangePlan: Map<DateTimeDate, DayPlan>): DaysPlannerViewState {
        this.range = range
        this.rangePlan = rangePlan
        // Both fields are assigned before renderContent, so the render sees the new range and its
        // matching plans together.
        renderContent()
        return this
    }


}
