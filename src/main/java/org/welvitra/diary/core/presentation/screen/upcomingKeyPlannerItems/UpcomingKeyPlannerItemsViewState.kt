/*
 * Holds the mutable state of the key planner items list: the organizer filter, backlog flag, date
 * range, priority and block filters, and the loaded items. gotData replaces all of these at once,
 * then calls renderContent and returns the same instance.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import business.data.search.OrganizerFilter
import component.BlockFilter
import entity.support.Priority
import entity.support.ui.UIKeyPlannerItem
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.architecture.ViewState

class UpcomingKeyPlannerItemsViewState (
    var filter: OrganizerFilter?,
    var includeBacklog: Boolean,
    var range: DateRange?,
    var priority: List<Priority>?,
    var block: List<BlockFilter>?,
    var keyPlannerItems: List<UIKeyPlannerItem>? = null
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Every field is overwritten, so a null argument clears any earlier filter; showBacklog is
     * stored in includeBacklog.
     */
    fun gotData(keyPlannerItems: List<UIKeyPlannerItem>, filter: OrganizerFilter?, range: DateRange?, showBacklog: Boolean, priority: List<Priority>?, block: List<BlockFilter>?): UpcomingKeyPlannerItemsViewState {
        this.keyPlannerItems = keyPlannerItems
        this.filter = filter
        this.range =  range
        this.priority =  priority
        this.includeBacklog = showBacklog
        this.block = block
        renderContent()
        return this
    }

}
