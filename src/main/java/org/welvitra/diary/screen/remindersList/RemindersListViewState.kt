/*
 * View state of the reminders list, adding nothing to the base state.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.appcore.architecture.ViewState

class RemindersListViewState: ViewState() {
    override fun reset() {
        super.reset()
    }
}
