/*
 * Provides the note-items screen to Dagger. One view state, built from editMode and noteId, is
 * shared between a coordinator and a view controller within a screen scope. The coordinator gets
 * repository access and the reminder scheduler from the user-scope injector.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.noteItems.NoteItemsViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState

@Module
class NoteItemsModule(
        val screenId: String,
        val injector: UserScopeInjector,
        val noteId: String?,
        val editMode: Boolean,
        val communication: Communication
) {

    @ScreenScope
    @Provides
    fun coordinator(viewState: NoteItemsViewState) = NoteItemsCoordinator(
            injector.repositoryProvider(),
            viewState,
            injector.reminderScheduler()
    )

    @ScreenScope
    @Provides
    fun viewController(viewState: NoteItemsViewState, coordinator: NoteItemsCoordinator) = NoteItemsViewController(
            screenId,
            viewState,
            coordinator,
            communication
    )

    @ScreenScope
    @Provides
    fun viewState() = NoteItemsViewState(editMode, noteId)

}
