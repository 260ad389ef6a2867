/*
 * Holds the mutable state of the edit-day-structure screen. Date, UI model and data stay null
 * until gotDayStructure stores all three at once, sets dataInitialized and requests a render.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import entity.support.DayStructure
import entity.ui.UIDayStructure
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class EditDayStructureViewState(
        var dataInitialized: Boolean = false,
        var date: DateTimeDate? = null,
        var ui: UIDayStructure? = null,
        var data: DayStructure? = null
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotDayStructure(date: DateTimeDate, ui: UIDayStructure, data: DayStructure): EditDayStructureViewState {
        dataInitialized = true
        this.date = date
        this.ui = ui
        this.data = data
        renderContent()
        // Returns the same instance, so the composer's new state is this mutated object.
        return this
    }
}
