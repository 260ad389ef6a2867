/*
 * View state for the reminders list, with no fields beyond ViewState.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.architecture.ViewState

class RemindersListViewState: ViewState() {

    override fun reset() {
        super.reset()
    }
}
