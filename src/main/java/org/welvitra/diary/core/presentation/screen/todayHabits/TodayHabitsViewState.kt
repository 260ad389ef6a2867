/*
 * Holds the habit records for one screen, split into a today list and an others list, and
 * re-renders whenever both lists are replaced together.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import entity.support.ui.UIHabitRecord
import org.welvitra.diary.core.component.architecture.ViewState

class TodayHabitsViewState(
    var today: List<UIHabitRecord> = emptyList(),
    var others: List<UIHabitRecord> = emptyList()
): ViewState () {

    /**
     * Assigns both lists before calling renderContent, so the render sees the new pair; it returns
     * this same mutated instance.
     */
    fun gotData(records: List<UIHabitRecord>, notTodayRecords: List<UIHabitRecord>): TodayHabitsViewState {
        today = records
        others = notTodayRecords
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }
}
