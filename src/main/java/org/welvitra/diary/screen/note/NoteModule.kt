/*
 * Provides the note screen's coordinator and view state to NoteInjector. It carries the note id,
 * new-note type and info, user-scope injector and start mode given at construction. Both providers
 * are activity-scoped, so the single NoteViewState from viewState() is shared by the coordinator
 * and by its event and result composers.
 */
package org.welvitra.diary.screen.note

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteEventComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteResultComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class NoteModule(
        val noteId: String?,
        val newNoteType: NoteType,
        val newNoteInfo: NewItemInfo?,
        val injector: UserScopeInjector,
        val startWithEditMode: Boolean
) {

    /**
     * The event composer takes its services straight from the user-scope injector rather than as
     * provider parameters. noteId, newNoteType and newNoteInfo are passed through unchanged.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: NoteViewState, repositories: Repositories,
                    commentsListCoordinator: CommentsListCoordinator,
                    noteItemsCoordinator: NoteItemsCoordinator)
            : NoteCoordinator =
            NoteCoordinator(commentsListCoordinator, noteItemsCoordinator,
                    noteId, newNoteType, newNoteInfo, repositories, viewState,
                    NoteEventComposer(viewState, repositories, injector.processkeeper(), injector.connectivity(),
                            injector.photoStorage(), injector.environment(), injector.swatchExtractor(), injector.reminderScheduler(),
                            injector.photosUploader(), injector.photosDownloader()),
                    NoteResultComposer(viewState)
            )

    @ActivityScope
    @Provides
    fun viewState(): NoteViewState {
        // A null noteId gives Edit whatever startWithEditMode is. A non-null id such as "n1" gives
        // View when startWithEditMode is false and Edit when it is true.
        val mode = if (noteId == null || startWithEditMode) NoteViewState.Mode.Edit else NoteViewState.Mode.View
        return NoteViewState(mode = mode)
    }
}
