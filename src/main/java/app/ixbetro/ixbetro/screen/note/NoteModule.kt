/*
 * Supplies the note screen's Dagger bindings from constructor arguments: which note to open, what
 * type a new note gets, optional new-item info and whether to open in edit mode. Calls to
 * UserScopeInjector methods are forwarded to the wrapped injector, so the module reads user-scope
 * services directly. The screen-scoped view state is built once, and that same instance goes to
 * the coordinator and both composers.
 */
package app.ixbetro.ixbetro.screen.note

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteEventComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteResultComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator

@Module
class NoteModule(val injector: UserScopeInjector, val noteId: String?, val newNoteType: NoteType, val newNoteInfo: NewItemInfo?, val startWithEditMode: Boolean): UserScopeInjector by injector {

    @Provides
    @ScreenScope
    fun viewState(): NoteViewState {
        // Only an existing note opened without the edit flag starts in View. For example, a null
        // noteId gives Edit, and a set noteId with startWithEditMode true also gives Edit.
        return NoteViewState(
                mode = if (noteId != null && !startWithEditMode) NoteViewState.Mode.View else NoteViewState.Mode.Edit,
                newNoteType = newNoteType
        )
    }

    @Provides
    @ScreenScope
    fun coordinator(viewState: NoteViewState,
                    repositories: Repositories,
                    commentsListCoordinator: CommentsListCoordinator,
                    noteItemsCoordinator: NoteItemsCoordinator,
                    editingNoteItemsCoordinator: EditingNoteItemsCoordinator): NoteCoordinator {

        // These services come from the delegated injector through this.
        val eventComposer = NoteEventComposer(viewState, repositories, this.processkeeper(), this.connectivity(),
                this.photoStorage(), this.environment(), this.swatchExtractor(), this.reminderScheduler(), this.photosUploader(),
                this.photosDownloader())

        val resultComposer = NoteResultComposer(viewState)
        return NoteCoordinator(commentsListCoordinator, noteItemsCoordinator, editingNoteItemsCoordinator,
                this.newItemResourceStorage(), noteId, newNoteType, newNoteInfo, repositories,
                viewState, eventComposer, resultComposer)
    }
}
