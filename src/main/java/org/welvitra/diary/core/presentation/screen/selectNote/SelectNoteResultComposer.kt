/*
 * Folds use-case results into the note-selection view state; its override adds nothing, so
 * BaseResultComposer does all the reduction.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class SelectNoteResultComposer(
    viewState: SelectNoteViewState
) : BaseResultComposer<SelectNoteViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: SelectNoteViewState): SelectNoteViewState {
       return super.updateState(result, state)
    }
}
