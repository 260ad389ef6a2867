/*
 * Binds the note-items screen for Dagger from a user-scope injector, an optional note id and an
 * edit flag. The view state carries editMode and noteId, the coordinator pairs it with the
 * injector's repository provider and reminder scheduler, and the view controller receives that
 * coordinator and view state; all are activity-scoped.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewController

@Module
class NoteItemsModule (
        val injector: UserScopeInjector,
        val noteId: String?,
        val editMode: Boolean){

    @Provides @ActivityScope
    fun coordinator(viewState: NoteItemsViewState): NoteItemsCoordinator {
        return NoteItemsCoordinator(injector.repositoryProvider(), viewState, injector.reminderScheduler())
    }

    @Provides @ActivityScope
    fun viewState(): NoteItemsViewState {
        // The argument order here is editMode first, then noteId.
        return NoteItemsViewState(editMode, noteId)
    }

    @Provides @ActivityScope
    fun viewController(viewState: NoteItemsViewState, coordinator: NoteItemsCoordinator): NoteItemsViewController {
        return NoteItemsViewController(coordinator, viewState)
    }
}
