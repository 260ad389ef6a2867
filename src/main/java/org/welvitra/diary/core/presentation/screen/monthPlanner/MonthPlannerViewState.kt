/*
 * Mutable state for the month-planner screen, holding the shown month and a plan that is null
 * until loaded; gotData updates both and re-renders.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import operation.scheduler.MonthPlan

import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.ViewState

class MonthPlannerViewState(
    var month: DateTimeMonth,
    var plan: MonthPlan? = null
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(plan: MonthPlan, month: DateTimeMonth): MonthPlannerViewState {
        this.plan = plan
        this.month = month
        // Renders only after both fields are assigned, so the content sees the new plan and month
        // together.
        renderContent()
        return this
    }
}
