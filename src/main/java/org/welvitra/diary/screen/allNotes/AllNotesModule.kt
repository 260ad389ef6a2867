/*
 * Provides the all-notes screen's activity-scoped view state and coordinator, assembling the
 * coordinator from that state, the repositories and the notes list coordinator supplied by the
 * component.
 */
package org.welvitra.diary.screen.allNotes

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.notesList.NotesListCoordinator

@Module
class AllNotesModule (val injector: UserScopeInjector){
    @Provides
    @ActivityScope
    fun viewState(): AllNotesViewState = AllNotesViewState()

    @Provides
    @ActivityScope
    fun coordinator(viewState: AllNotesViewState, repositories: Repositories, notesListCoordinator: NotesListCoordinator): AllNotesCoordinator =
            AllNotesCoordinator(
                    notesListCoordinator = notesListCoordinator,
                    viewState = viewState,
                    eventComposer = AllNotesEventComposer(viewState, repositories),
                    resultComposer = AllNotesResultComposer(viewState))

}
