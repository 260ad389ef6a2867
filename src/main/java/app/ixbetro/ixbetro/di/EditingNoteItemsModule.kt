/*
 * Wires the note-items editing screen for Dagger. One view state per screen scope, created from
 * noteId, is injected into both the coordinator and the view controller. The coordinator builds
 * its event composer from that state plus repository access, and its result composer from the
 * state alone. As a result, every part reads and writes a single state object.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.editingNoteItems.EditingNoteItemsViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsEventComposer
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsResultComposer
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState

@Module
class EditingNoteItemsModule(
        val screenId: String,
        val injector: UserScopeInjector,
        val noteId: String?,
        val communication: Communication
) {
    @ScreenScope
    @Provides
    fun coordinator(viewState: EditingNoteItemsViewState) = EditingNoteItemsCoordinator(
            viewState,
            EditingNoteItemsEventComposer(viewState, injector.repositoryProvider()),
            EditingNoteItemsResultComposer(viewState)
    )

    @ScreenScope
    @Provides
    fun viewController(viewState: EditingNoteItemsViewState, coordinator: EditingNoteItemsCoordinator) =
            EditingNoteItemsViewController(screenId, viewState, coordinator, communication)

    @ScreenScope
    @Provides
    fun viewState() = EditingNoteItemsViewState(noteId)
}
