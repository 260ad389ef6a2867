/*
 * Drives the note screen: it obtains the note, either a new one built by NoteFactory or the stored
 * one looked up by id, then publishes it as GotNote and fires photo loading, the missing-photo
 * check and comment setup. Two child coordinators, one for comments and one for note items, report
 * their counts back as results, and they are destroyed along with this one. A bus subscription
 * keeps the shown note in step with later updates to the same note.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator

class NoteCoordinator(
        val commentsListCoordinator: CommentsListCoordinator,
        val noteItemsCoordinator: NoteItemsCoordinator,
        noteId: String?,
        newNoteType: NoteType,
        newItemInfo: NewItemInfo?,
        repositories: Repositories,
        viewState: NoteViewState,
        eventComposer: NoteEventComposer,
        resultComposer: NoteResultComposer
        ): BaseCoordinator<NoteViewState, NoteEvent, NoteEventComposer>(
        viewState,
        eventComposer,
        resultComposer
) {

    init {
        // Called first, before the note is obtained and before any result or event is fired.
        coordinateDataStreams()

        val getNote = if (noteId == null) {
            // A new note takes the order of the note that sorts first, or 0.0 when no note exists.
            // blockingGet holds the calling thread until the query returns.
            val note: Note? = repositories.notes.first(QueryBuilder.sortByOrder()).blockingGet()
            val order = if (note != null) note.order else 0.0
            // When noteId is null, newItemInfo must not be null, or the !! throws
            // NullPointerException here.
            Single.just(NoteFactory.newNote(repositories, newNoteType, order, newItemInfo!!, repositories.encryption))
        } else {
            repositories.notes.getLocalItem(noteId).toSingle()
        }

        disposeOnDestroy(
                getNote.subscribe({note ->
                    fireResult(GotNote(note))
                    fireEvent(LoadPhotosEvent(note))
                    fireEvent(CheckAndDownloadMissingPhotosEvent(note))
                    // Emission starts only after the GotNote result and the two photo events have
                    // been fired.
                    startEventEmission()
                    commentsListCoordinator.commentableReady(note)
                    // Only for a note created here: ask the view to start composing and attach any
                    // photos passed in with the new item info. An empty photo list is skipped.
                    if (noteId == null) {
                        fireResult(ToStartComposing)
                        newItemInfo?.photos?.takeIf { it.isNotEmpty() }?.let {
                            fireEvent(AddPhotosEvent(it.map { PhotoInfo(it) }))
                        }
                    }

                    disposeOnDestroy(
                            EventBus.onSingleItemUpdated(note.toItem()).subscribe {
                                // While the user is editing, the stored copy is not pushed in, so
                                // edits in progress are not overwritten. Photos are reloaded
                                // either way, using the note currently held in view state.
                                if (!viewState.onEditing) {
                                    val localNote = repositories.notes.getBlocking(viewState.note.id)
                                    localNote?.let { fireEvent(DataChangedEvent(it)) }
                                }
                                fireEvent(LoadPhotosEvent(viewState.note))
                            }
                    )
                }, {
                    loge { "NoteCoordinator error: $it " }
                    // Any failure to obtain the note closes the screen.
                    fireResult(ToFinishView)
                })
        )
        disposeOnDestroy(
                commentsListCoordinator.onLoadCommentsResultCount().subscribe {
                    fireResult(LoadCommentsListResultCount(it))

                }
        )
        disposeOnDestroy(
                noteItemsCoordinator.onOnDueAndDoneCountChanged().subscribe {
                    fireResult(ItemsCountChanged(it.first, it.second))
                }
        )
    }

    /**
     * The child coordinators are torn down before this coordinator runs its own base cleanup.
     */
    override fun destroy() {
        commentsListCoordinator.destroy()
        noteItemsCoordinator.destroy()
        super.destroy()
    }
}
