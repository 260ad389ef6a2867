/*
 * Holds the edited user action and its optional UI model, which gotData replaces together.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import org.welvitra.diary.core.component.architecture.ViewState
import ui.UIUserAction
import value.UserAction

class EditUserActionViewState(var data: UserAction, var ui: UIUserAction? = null): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Mutates and returns this same instance rather than a copy.
     */
    fun gotData(data: UserAction, ui: UIUserAction?): EditUserActionViewState {
        this.data = data
        this.ui = ui
        renderContent()
        return this
    }
}
