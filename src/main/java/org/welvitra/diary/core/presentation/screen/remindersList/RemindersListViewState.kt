/*
 * Reminders list view state with no fields of its own; reset only delegates to the base.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.core.component.architecture.ViewState

class RemindersListViewState : ViewState() {

    override fun reset() {
        super.reset()
    }
}
