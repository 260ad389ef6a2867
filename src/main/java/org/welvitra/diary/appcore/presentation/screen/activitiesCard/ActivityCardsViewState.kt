/*
 * View state for the activity cards screen that tracks whether the first-user guide is done.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.ViewState

class ActivityCardsViewState (
        var doneGuideFirstUser: Boolean = false
): ViewState() {
    /**
     * Clears the guide flag, then resets the base state.
     */
    override fun reset() {
        doneGuideFirstUser = false
        super.reset()
    }

    fun doneGuideFirstUser(): ActivityCardsViewState {
        doneGuideFirstUser = true
        return this
    }
}
