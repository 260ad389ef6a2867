/*
 * Holds the input dialog's view state. reset only defers to ViewState's reset.
 */
package org.welvitra.diary.screen.inputDialog

import org.welvitra.diary.appcore.architecture.ViewState

class InputDialogViewState : ViewState() {

    override fun reset() {
        super.reset()
    }

}
