/*
 * Turns results into select-note view states by passing every result to the base composer's
 * default update, with no cases of its own.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class SelectNoteResultComposer(viewState: SelectNoteViewState): BaseResultComposer<SelectNoteViewState>(viewState) {
    override fun updateState(result: Result, state: SelectNoteViewState): SelectNoteViewState {
        return super.updateState(result, state)
    }
}
