/*
 * Holds the tracker list as mutable view state; gotData swaps in a new list, then calls the
 * inherited renderContent and returns this same instance.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import entity.support.ui.UITracker
import org.welvitra.diary.core.component.architecture.ViewState

class DetailedTrackerListViewState(var trackers: List<UITracker> = emptyList()) : ViewState() {
    fun gotData(trackers: List<UITracker>): DetailedTrackerListViewState {
        this.trackers = trackers
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }
}
