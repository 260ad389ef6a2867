/*
 * Mutable state for the backlog screen: the chosen group type, the filter, and the loaded groups,
 * which are null until data arrives. started is called when a query begins, and gotData when its
 * results come back.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import business.data.search.OrganizerFilter
import entity.support.dateScheduler.BacklogGroup
import entity.support.dateScheduler.BacklogGroupType
import org.welvitra.diary.core.component.architecture.ViewState

class BacklogViewState(
    groupType: BacklogGroupType = BacklogGroupType.ByBlock,
    filter: OrganizerFilter? = null,
    groups: List<BacklogGroup>? = null,
) : ViewState(){
    var groupType: BacklogGroupType = groupType

    var filter: OrganizerFilter? = filter

    var groups: List<BacklogGroup>? = groups

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun started(type: BacklogGroupType, filter: OrganizerFilter?): BacklogViewState {
        // A new type or filter clears the groups and renders once, so results from the old query
        // are not left on screen.
        if (this.groupType != type || this.filter != filter) {
            groups = null
            renderContent()
        }
        this.groupType = type
        this.filter = filter
        return this
    }

    fun gotData(groups: List<BacklogGroup>, type: BacklogGroupType): BacklogViewState {
        // Results for a type other than the current one are discarded, but a render is still
        // requested.
        if (type == this.groupType) {
            this.groups = groups
        }
        renderContent()
        return this
    }
}
