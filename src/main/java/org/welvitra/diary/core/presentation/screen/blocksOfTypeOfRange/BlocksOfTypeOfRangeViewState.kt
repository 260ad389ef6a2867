/*
 * Holds a date range, optional block info and a per-date map of block plans that starts empty and
 * is replaced in place when data arrives.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import entity.support.ui.DayBlockPlan
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class BlocksOfTypeOfRangeViewState(val blockInfo: String?,
                                   val range: DateRange,
                                   blocks: Map<DateTimeDate, DayBlockPlan> = emptyMap()): ViewState() {
    var blocks: Map<DateTimeDate, DayBlockPlan> = blocks

    /**
     * Mutates this instance, calls renderContent() and returns the same object rather than a copy.
     */
    fun gotData(blocks: Map<DateTimeDate, DayBlockPlan>): BlocksOfTypeOfRangeViewState {
        this.blocks = blocks
        renderContent()
        return this
    }
}
