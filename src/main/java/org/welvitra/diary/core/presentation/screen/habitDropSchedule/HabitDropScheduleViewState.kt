/*
 * Holds the mutable screen state for scheduling a habit drop: the schedulers, the habit subtasks
 * listed as uncovered, the habit, the date, the time of day and the order. It starts with
 * isLoading true and today's date. gotData then fills every field in one call, clears isLoading
 * and calls renderContent().
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import entity.support.ui.UIEmbedding
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduler
import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class HabitDropScheduleViewState(
        var schedulers: List<UIScheduler> = emptyList(),
        var uncoveredSubtasks: List<UIEmbedding.SubtaskNode.Subtask.Habit> = emptyList(),
        var habit: UIHabit? = null,
        var isLoading: Boolean = true,
        var date: DateTimeDate = DateTimeDate.today(),
        var timeOfDay: UITimeOfDay? = null,
        var order: Double? = null
) : ViewState() {
    /**
     * Adds nothing to the base reset; all transient flags are handled by ViewState.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(
            schedulers: List<UIScheduler>,
            uncoveredSubtasks: List<UIEmbedding.SubtaskNode.Subtask.Habit>,
            habit: UIHabit,
            date: DateTimeDate,
            timeOfDay: UITimeOfDay?,
            order: Double?
    ): HabitDropScheduleViewState {
        isLoading = false
        this.schedulers = schedulers
        this.uncoveredSubtasks = uncoveredSubtasks
        this.habit = habit
        this.date = date
        this.timeOfDay = timeOfDay
        this.order = order
        // Runs only after every field is assigned, so the render request sees the loaded data.
        renderContent()

        // Returns this same mutated instance, not a copy.
        return this
    }
}
