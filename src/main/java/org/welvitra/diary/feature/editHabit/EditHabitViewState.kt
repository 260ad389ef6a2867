/*
 * Holds mutable edit-screen state; each transition changes this instance and returns it for
 * chaining. gotHabit stores the habit and rebuilds params from it, while updateParams replaces
 * them directly. saved finishes the view only after doneEditing has been called. habit is
 * lateinit, so markAsNotFinished needs gotHabit first.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.extensionFunction.applyChange

class EditHabitViewState (
    val isNew: Boolean,
    val habitId: String?,
    var params: EditHabitParams = EditHabitParams(),
    var doneEditing: Boolean = false,
    var notifyHabitEnded: Boolean = false): ViewState() {

    lateinit var habit: Habit
    private var firstHabitUpdate = true

    override fun reset() {
        super.reset()
        notifyHabitEnded = false
    }

    fun gotHabit(habit: Habit): EditHabitViewState {
        this.habit = habit
        params = EditHabitParams.fromHabit(habit)

        // Only the first habit delivered can set notifyHabitEnded, when its end date is today or
        // earlier; reset clears the flag again.
        if (firstHabitUpdate) {
            if (habit.dateEnded.isTodayOrEarlier) {
                notifyHabitEnded = true
            }
            firstHabitUpdate = false
        }
        return this
    }

    fun doneEditing(): EditHabitViewState {
        doneEditing = true
        return this
    }

    fun saved(): EditHabitViewState {
        if (doneEditing) {
            finishView()
        }
        return this
    }

    fun updateParams(params: EditHabitParams): EditHabitViewState {
        this.params = params
        return this
    }

    fun markAsNotFinished(): EditHabitViewState {
        habit.applyChange(HabitUnfinishedResetter)
        return this
    }

}
