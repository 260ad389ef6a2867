/*
 * Holds the displayed week and the loaded plan, which stays null until a load succeeds.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import component.DateTimeWeek
import operation.scheduler.WeekPlan
import org.welvitra.diary.core.component.architecture.ViewState

class WeekPlannerViewState(var week: DateTimeWeek, var plan: WeekPlan? = null): ViewState() {

    /**
     * Changes this object in place and returns it, so the composer goes on with the same instance.
     */
    fun gotData(plan: WeekPlan): WeekPlannerViewState {
        this.plan = plan
        renderContent()
        return this
    }

    override fun resetTransientState() {
        super.resetTransientState()
    }
}
