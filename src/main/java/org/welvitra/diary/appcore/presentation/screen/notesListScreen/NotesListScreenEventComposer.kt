/*
 * Maps screen events to use cases. A SearchEvent yields one JustResult carrying SearchKeyUpdated,
 * and the search key, the view state and the repositories are not read here.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class NotesListScreenEventComposer(val viewState: NotesListScreenViewState,
                                   val repositories: Repositories)
    : EventComposer<NotesListScreenEvent> {

    override fun toUseCase(event: NotesListScreenEvent): List<UseCase> = when (event) {
        is SearchEvent -> listOf(JustResult(SearchKeyUpdated))
    }
}
