/*
 * Mutable edit-screen state holding a CompletionAction and its optional UI form, both replaced
 * together by gotData.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import org.welvitra.diary.core.component.architecture.ViewState
import ui.UICompletionAction
import value.CompletionAction

class EditCompletionActionViewState(
        var data: CompletionAction,
        var ui: UICompletionAction? = null
): ViewState() {
    fun gotData(data: CompletionAction, ui: UICompletionAction?): EditCompletionActionViewState {
        this.data = data
        this.ui = ui
        // Runs only after both fields are updated, and gotData returns this same instance, not a
        // copy.
        renderContent()
        return this
    }

}
