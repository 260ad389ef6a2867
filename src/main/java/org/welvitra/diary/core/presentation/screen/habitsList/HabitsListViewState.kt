/*
 * Holds the habits-list screen's query and loaded habits, with a flag marking a fresh load.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import entity.support.ui.UIHabit
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.OldQuerySpec

class HabitsListViewState(
    var querySpec: OldQuerySpec,
    var uiHabits: List<UIHabit> = emptyList(),
    var uiHabitsUpdated: Boolean = false
) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
        // Cleared on reset so the update flag holds for one render only.
        uiHabitsUpdated = false
    }

    /**
     * Changes and returns this same instance, not a copy.
     */
    fun gotUIHabits(habits: List<UIHabit>, querySpec: OldQuerySpec): HabitsListViewState {
        this.uiHabits = habits
        this.querySpec = querySpec
        this.uiHabitsUpdated = true
        return this
    }
}
