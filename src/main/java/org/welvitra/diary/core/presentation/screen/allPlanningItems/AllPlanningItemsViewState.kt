/*
 * Holds the mutable state of the all-planning-items screen: the container, a loading flag, the
 * upcoming, repeating and finished lists, and paging values for finished items. gotData replaces
 * all three lists and clears loading, and startLoading sets loading. Both then call renderContent
 * and return the same instance, so calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIPlanningItem
import org.welvitra.diary.core.component.architecture.ViewState

class AllPlanningItemsViewState (
    var container: Item<Organizer>?, var loading: Boolean = true, upcoming: List<UIPlanningItem> = listOf(), repeating: List<UIDateScheduler.CalendarSession.Internal> = listOf(), finishedItems: List<UIPlanningItem> = listOf(), var finishedLimit: Long = 30, var finishedHasMore: Boolean = true
) : ViewState() {
    var upcoming = upcoming
    var repeating = repeating
    var finishedItems = finishedItems

    /**
     * Assigns every value before clearing loading and rendering, so the render sees a complete
     * data set.
     */
    fun gotData(upcoming: List<UIPlanningItem>, repeating: List<UIDateScheduler.CalendarSession.Internal>, finishedItems: List<UIPlanningItem>, finishedLimit: Long, finishedHasMore: Boolean): AllPlanningItemsViewState {
        this.upcoming = upcoming
        this.repeating = repeating
        this.finishedItems = finishedItems
        this.finishedLimit = finishedLimit
        this.finishedHasMore = finishedHasMore
        loading = false
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()

    }

    fun startLoading(): AllPlanningItemsViewState {
        loading = true
        renderContent()
        return this
    }
}
