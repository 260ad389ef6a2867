/*
 * Turns use case results into new note manager view states. The two folder-loading results for
 * this screen are applied to the state here, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import business.useCase.FolderUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class NoteManagerResultComposer(viewState: NoteManagerViewState) :
    BaseResultComposer<NoteManagerViewState>(viewState) {
    /**
     * Started records the requested view, search text and limit before any data arrives. Success
     * passes the same request fields with the content, its UI view and hasMore.
     */
    override fun updateState(result: UseCaseResult, state: NoteManagerViewState): NoteManagerViewState {
       return when (result) {
           is FolderUseCase.LoadForNoteManagerView.Started -> {
               state.loadingStarted(result.view, result.textSearch, result.limit)
           }
           is FolderUseCase.LoadForNoteManagerView.Success -> {
               state.gotData(result.content, result.uiView, result.view, result.textSearch, result.limit, result.hasMore)
           }
           else -> super.updateState(result, state)
       }
    }
}
