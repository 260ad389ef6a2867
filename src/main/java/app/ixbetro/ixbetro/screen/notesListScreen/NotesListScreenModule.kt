/*
 * Supplies the notes screen's view state and coordinator to Dagger. Both are screen-scoped, so the
 * one view state wrapping the feature view state is shared by the coordinator and both composers.
 */
package app.ixbetro.ixbetro.screen.notesListScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenViewState

/**
 * Forwards every UserScopeInjector member to the given injector through Kotlin delegation.
 */
@Module
class NotesListScreenModule(val injector: UserScopeInjector) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(notesListViewState: NotesListViewState): NotesListScreenViewState {
        return NotesListScreenViewState(notesListViewState)
    }

    /**
     * Repositories and NotesListCoordinator must be bound by a module or the UserScopeInjector
     * dependency, or the component fails to compile.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: NotesListScreenViewState, repositories: Repositories,
                    notesListCoordinator: NotesListCoordinator): NotesListScreenCoordinator {
        // Only the event composer receives repositories.
        return NotesListScreenCoordinator(notesListCoordinator,
                repositories, viewState, NotesListScreenEventComposer(viewState, repositories),
                NotesListScreenResultComposer(viewState))
    }

}
