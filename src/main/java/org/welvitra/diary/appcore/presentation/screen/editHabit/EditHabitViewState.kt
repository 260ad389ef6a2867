/*
 * Holds the edit-habit screen's state: the loaded habit, its editable params, and flags telling
 * the view to close or to warn that the habit has ended. Each mutator changes this same instance
 * and returns it, so calls chain and the result is passed on as the new state.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.appcore.extensionFunction.applyChange

class EditHabitViewState(
        val isNew: Boolean,
        val habitId: String?,
        var params: EditHabitParams = EditHabitParams(),
        var doneEditing: Boolean = false,
        var notifyHabitEnded: Boolean = false
): ViewState() {

    /**
     * This is unset until gotHabit runs. Calling editLabels or markAsNotFinished before that
     * throws.
     */
    lateinit var habit: Habit

    private var gotHabitFirstTime = true

    fun doneEditing(): EditHabitViewState {
        doneEditing = true
        return this
    }

    fun editLabels(toAdd: List<DetailItem>, toRemove: List<DetailItem>): EditHabitViewState {
        toAdd.forEach { habit.addDetailItem(it.toItem()) }
        toRemove.forEach { habit.removeDetailItem(it.toItem()) }
        return this
    }

    fun gotHabit(habit: Habit): EditHabitViewState {
        this.habit = habit
        // Params are rebuilt from the habit, which overwrites any edits held only in params.
        this.params = EditHabitParams.fromHabit(habit)
        // Only the first habit received can raise the ended warning. Later reloads leave the flag
        // alone, and reset clears it.
        if (gotHabitFirstTime){
            if (habit.dateEnded.isTodayOrEarlier) {
                notifyHabitEnded = true
            }
            gotHabitFirstTime = false
        }
        return this
    }

    fun markAsNotFinished(): EditHabitViewState {
        habit.applyChange {
            dateEnded = DateTimeDate.infinite()
            state = HabitState.OnGoing
        }
        return this
    }

    override fun reset() {
        super.reset()
        notifyHabitEnded = false
    }

    fun saved(): EditHabitViewState {
        // The view finishes only when doneEditing was set before the save, so a save without it
        // leaves the screen open.
        if (doneEditing) finishView()
        return this
    }

    fun updateParams(params: EditHabitParams): EditHabitViewState {
        this.params = params
        return this
    }
}
