/*
 * Holds the date, habit records and trackers shown on the screen as mutable fields. gotData swaps
 * all three at once, requests a render, and returns the same instance.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import entity.support.ui.UIHabitRecord
import entity.support.ui.UITracker
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class AddToDateViewState(
    var date: DateTimeDate,
    var habits: List<UIHabitRecord> = listOf(),
    var trackers: List<UITracker> = listOf(),
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(
        habits: List<UIHabitRecord>,
        trackers: List<UITracker>,
        date: DateTimeDate
    ): AddToDateViewState {
        this.date = date
        this.habits = habits
        this.trackers = trackers
        // The render is requested only after every field is assigned, so it sees the new data.
        renderContent()
        return this
    }
}
