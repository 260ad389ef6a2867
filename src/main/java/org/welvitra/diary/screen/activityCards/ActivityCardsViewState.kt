/*
 * Adds no state; reset only delegates to the base ViewState.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.ViewState

class ActivityCardsViewState: ViewState(){

    override fun reset() {
        super.reset()
    }
}
