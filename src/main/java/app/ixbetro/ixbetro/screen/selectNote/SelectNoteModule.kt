/*
 * Supplies the select-note screen's view state and coordinator, and wires one shared view state
 * into the coordinator and both of its composers.
 */
package app.ixbetro.ixbetro.screen.selectNote

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteEventComposer
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteResultComposer
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteViewState

@Module
class SelectNoteModule(val injector: UserScopeInjector) : UserScopeInjector by injector {
    /**
     * Because this is screen-scoped, one component instance hands out a single view state.
     */
    @ScreenScope
    @Provides
    fun viewState(): SelectNoteViewState = SelectNoteViewState()

    @ScreenScope
    @Provides
    fun coordinator(viewState: SelectNoteViewState, repositories: Repositories, notesListCoordinator: NotesListCoordinator): SelectNoteCoordinator {
        // The same viewState goes to the coordinator and to both composers, so all four share one
        // state object.
        return SelectNoteCoordinator(notesListCoordinator, viewState, SelectNoteEventComposer(viewState, repositories), SelectNoteResultComposer(viewState))
    }
}
