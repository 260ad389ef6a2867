/*
 * Mutable state of the planner section. The organizer item is fixed at construction, while the
 * seven lists stay null until a load arrives and gotData fills them in a single call.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIGoal
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import org.welvitra.diary.core.component.architecture.ViewState

class PlannerSectionViewState(
        val organizer: Item<Organizer>,
        var upcomingKeyPlannerItems: List<UIScheduledItem.Planner> ?= null,
        var inProgressTasks: List<UITask>?= null,
        var todoTasks: List<UITask>?= null,
        var pendingTasks: List<UITask>?= null,
        var ideaTasks: List<UITask>?= null,
        var activeGoals: List<UIGoal>? = null,
        var inactiveGoals: List<UIGoal>?= null
) : ViewState() {
        /**
         * Changes this instance and returns it rather than a copy, so callers still holding the
         * old reference see the new lists too.
         */
        fun gotData(
                plannerItems: List<UIScheduledItem.Planner>,
                inProgressTasks: List<UITask>,
                todoTasks: List<UITask>,
                pendingTasks: List<UITask>,
                ideaTasks: List<UITask>,
                activeGoals: List<UIGoal>,
                inactiveGoals: List<UIGoal>
        ): PlannerSectionViewState {
                this.upcomingKeyPlannerItems = plannerItems
                this.inProgressTasks = inProgressTasks
                this.todoTasks = todoTasks
                this.pendingTasks = pendingTasks
                this.ideaTasks = ideaTasks
                this.activeGoals = activeGoals
                this.inactiveGoals = inactiveGoals
                // Called only after every list is assigned, so it runs against the complete set of
                // data.
                renderContent()
                return this
        }

        override fun resetTransientState() {
                super.resetTransientState()
        }
}
