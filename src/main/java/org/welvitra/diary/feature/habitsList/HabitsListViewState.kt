/*
 * Mutable state for the habit list. It holds the active query, the shown habits, the last diff,
 * and a flag marking that a new result has just arrived.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.habit.UIHabit

class HabitsListViewState(
        var querySpec: QuerySpec,
        var uiHabits: List<UIHabit> = emptyList(),
        var diff: DiffUtil.DiffResult? = null,
        var uiHabitsUpdated: Boolean = false
        ) : ViewState() {
    /**
     * Clears the flag and the diff so a later render does not reapply the same update; the habits
     * and the query are kept.
     */
    override fun reset() {
        super.reset()
        uiHabitsUpdated = false
        diff = null
    }

    /**
     * Mutates and returns this same instance, so the result composer hands back the shared state
     * object.
     */
    fun gotUIHabits(habits: List<UIHabit>, diff: DiffUtil.DiffResult?, querySpec: QuerySpec): HabitsListViewState {
        uiHabits = habits
        this.diff = diff
        this.querySpec = querySpec
        uiHabitsUpdated = true
        return this
    }
}
