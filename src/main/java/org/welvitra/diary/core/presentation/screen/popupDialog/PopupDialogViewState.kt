/*
 * Holds the popup's mutable display state: its config, whether the inbox add has finished, and the
 * error message that add reported, if any.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import entity.InboxItem
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.support.PopupDialogConfig

class PopupDialogViewState(val config: PopupDialogConfig, var doneAddingToInbox: Boolean = false,
                           var errorMessage: String? = null
): ViewState() {


    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Sets both fields in place before calling renderContent, then returns this same instance
     * rather than a copy.
     */
    fun addToInboxDone(item: InboxItem?, errorMessage: String?): PopupDialogViewState {
        doneAddingToInbox = true
        this.errorMessage = errorMessage
        renderContent()
        return this
    }

}
