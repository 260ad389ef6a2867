/*
 * Holds this screen's state: the date range, a loading flag that starts true, and day structures
 * keyed by date that start empty.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class DayStructureOfRangeViewState(
    var range: DateRange,
    var loading: Boolean = true,
    var dayStructures: Map<DateTimeDate, entity.ui.UIDayStructure> = emptyMap()
):ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }
    /**
     * Sets range and structures and clears loading before calling renderContent, so the render
     * sees the finished state; returns this state for chaining.
     */
    fun gotStructure(range: DateRange, structures: Map<DateTimeDate, entity.ui.UIDayStructure>) = apply {
        this.range = range
        this.loading = false
        this.dayStructures = structures
        renderContent()
    }
}
