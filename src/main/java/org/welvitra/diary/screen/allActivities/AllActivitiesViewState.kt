/*
 * View state for this screen; reset only defers to the ViewState base.
 */
package org.welvitra.diary.screen.allActivities

import org.welvitra.diary.base.architecture.ViewState

class AllActivitiesViewState : ViewState() {
    override fun reset() {
        super.reset()
    }
}
