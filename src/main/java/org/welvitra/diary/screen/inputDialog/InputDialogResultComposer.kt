/*
 * Folds results into the input dialog view state. updateState only defers to the base class and
 * adds no dialog-specific handling.
 */
package org.welvitra.diary.screen.inputDialog

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class InputDialogResultComposer (viewState: InputDialogViewState)
    : BaseResultComposer<InputDialogViewState>(viewState) {
    override fun updateState(result: Result, state: InputDialogViewState): InputDialogViewState {
        return super.updateState(result, state)
    }
}
