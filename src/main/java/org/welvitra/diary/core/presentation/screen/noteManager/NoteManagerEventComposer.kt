/*
 * Turns note-manager events into use cases for the base architecture. Each event maps to at most
 * one folder load for the note-manager view, and that load uses the injected repositories.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import business.useCase.FolderUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.repositories

class NoteManagerEventComposer(
    val viewState: NoteManagerViewState,
    val injector: DirectDI
): EventComposer<NoteManagerEvent> {
    override fun toUseCase(event: NoteManagerEvent): List<UseCase> {
        return when (event) {
            is LoadEvent -> {
                listOf(FolderUseCase.LoadForNoteManagerView(
                    event.view.toNoteManagerView(), event.textSearch, event.limit, injector.repositories
                ))
            }
            // While a load is running or no more results exist, no use case is returned; otherwise
            // the load is repeated with twice the current limit, so a limit of 50 becomes 100.
            LoadMoreEvent -> if (viewState.loading || !viewState.hasMore) listOf()
            else listOf(FolderUseCase.LoadForNoteManagerView(
                viewState.view, viewState.textSearch, viewState.limit * 2, injector.repositories
            ))
        }
    }
}
