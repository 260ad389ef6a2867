/*
 * Holds the reschedule screen's state: an isForToday flag and a map of unfinished blocks keyed by
 * date, which starts null.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import business.data.planner.UnfinishedBlock
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class ReschedulePlannerItemsViewState(
    val isForToday: Boolean,
    var dateMap: Map<DateTimeDate, List<UnfinishedBlock>>? = null
) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Replaces the whole map, calls renderContent, then returns this same instance so callers can
     * chain.
     */
    fun gotData(dateMap: Map<DateTimeDate, List<UnfinishedBlock>>): ReschedulePlannerItemsViewState {
        this.dateMap = dateMap
        renderContent()
        return this
    }

}
