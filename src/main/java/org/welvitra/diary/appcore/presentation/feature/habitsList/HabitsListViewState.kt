/*
 * Holds the habits list screen's query spec and habits, which query results overwrite in place.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.support.UIHabit
import org.welvitra.diary.core.data.repository.QuerySpec

class HabitsListViewState(var querySpec: QuerySpec, var uiHabits: List<UIHabit> = emptyList(), var uiHabitsUpdated: Boolean = false): ViewState() {

    fun gotUIHabits(habits: List<UIHabit>, querySpec: QuerySpec): HabitsListViewState{
        uiHabits = habits
        this.querySpec = querySpec
        uiHabitsUpdated = true
        return this
    }

    override fun reset() {
        super.reset()
        // Clears only the update flag; the habits and query spec stay as they were.
        uiHabitsUpdated = false
    }

}
