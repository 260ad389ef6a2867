/*
 * Turns each kind of notes-list screen event into a use case stream, while NotesListResultComposer
 * folds the resulting outcomes back into NotesListViewState. toActionObservable splits the single
 * event observable by event class, and each branch builds the use case from that event's fields
 * plus the shared repositories and services. Most branches produce exactly one use case per event,
 * but a delete also emits a loading result. QueryUINotes reads the current viewState.uiNotes at
 * the moment each query event arrives, so this composer and the result composer share that state.
 */
package org.welvitra.diary.feature.notesList

import entity.entityData.toMoodAndFeels
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToIndicateLoading
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.StringResource
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.loge

/**
 * The constructor values are shared by every branch below; viewState is only read here, and only
 * its uiNotes field.
 */
class NotesListEventComposer(
        val viewState: NotesListViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor,
        val reminderScheduler: ReminderScheduler,
        val stringResource: StringResource,
        val environment: Environment,
        val photosDownloader: PhotosDownloader
) : BaseEventComposer<NotesListEvent>() {

    /**
     * Each list element filters the same events stream by class, so an event type with no entry
     * here produces no use case.
     */
    override fun toActionObservable(events: Observable<NotesListEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(QueryEvent::class.java).map {
                    // viewState.uiNotes is evaluated inside the lambda, so each query sees the
                    // list as it stands when that event arrives, not when the composer was built.
                    NoteUseCase.QueryUINotes(
                            it.querySpec,
                            viewState.uiNotes,
                            repositories,
                            photoStorage,
                            photosDownloader
                    )
                },
                events.ofType(MakeTodoEvent::class.java).map {
                    TodoUseCase.NewForNoteItem(
                            it.item, it.dateStart,
                            it.sectionInterval, repositories
                    )
                },
                events.ofType(SetItemStateEvent::class.java).map {
                    NoteItemUseCase.SetState(it.item, it.state, repositories)
                },
                events.ofType(DeleteItemEvent::class.java).map {
                    NoteItemUseCase.Delete(it.item, repositories)
                },
                events.ofType(DeleteEvent::class.java).flatMapIterable {
                    // The delete use case is emitted first, then the loading indicator result;
                    // progress is hidden again by NotesListResultComposer when
                    // NoteUseCase.Delete.Success arrives.
                    listOf(
                            NoteUseCase.Delete(it.note.id, repositories, photoStorage),
                            JustResult(ToIndicateLoading)
                    )
                },
                events.ofType(ToggleArchiveEvent::class.java).map {
                    // The new archived value is the negation of the flag on the note carried by
                    // the event, not of any stored value.
                    EntityUseCase.SaveEdited(it.note.applyChangeCopy {
                        archived = !archived
                    }, repositories)
                },
                events.ofType(SetColorEvent::class.java).map {
                    // Only the notes repository is passed here, together with the extractor that
                    // derives swatches from the chosen color.
                    CoverUseCase.SetCustomSwatches(
                            it.color, it.note.id, repositories.notes, swatchExtractor
                    )
                },
                events.ofType(TogglePinnedEvent::class.java).map {
                    EntityUseCase.SaveEdited(it.note.applyChangeCopy {
                        pinned = !pinned
                    }, repositories)
                },
                events.ofType(ToggleHideFromMainEvent::class.java).map {
                    // Visibility is toggled as a two-way switch: a note already hidden from main
                    // becomes NoRestriction, and any other visibility becomes HiddenFromMain.
                    EntityUseCase.SaveEdited(it.note.applyChangeCopy {
                        loge { "NotesListEventComposer toActionObservable: ${visibility.hiddenFromMain}" }
                        visibility = when {
                            visibility.hiddenFromMain -> Visibility.NoRestriction
                            else -> Visibility.HiddenFromMain
                        }
                    }, repositories)
                },
                events.ofType(AddItemToNoteEvent::class.java).map {
                    NoteItemUseCase.NewNoteItemFast(it.title, it.note.id, repositories)
                },
                events.ofType(AddCommentEvent::class.java).map {
                    // The comment is built from the event's text and note, with the repositories'
                    // encryption, before being handed to the save use case.
                    CommentUseCase.Save(CommentFactory.newComment(
                            it.text,
                            repositories,
                            it.note,
                            repositories.encryption
                    ), repositories, photoStorage)
                },
                events.ofType(SetMoodEvent::class.java).map {
                    // A null moodAndFeels is passed as null, with hasMood carried separately.
                    MoodUseCase.SetMood(it.moodAndFeels?.toMoodAndFeels(), it.hasMood, repositories)
                },
                events.ofType(SetReminderEvent::class.java).map {
                    ReminderUseCase.ForEntity(
                            it.entity, it.time, reminderScheduler, repositories
                    )
                },
                events.ofType(DownloadPhotoRequestEvent::class.java).map {
                    PhotoUseCase.RequestDownloadPreferThumbnail(
                            it.container, it.photo, photosDownloader
                    )
                }
        )
    }

}
