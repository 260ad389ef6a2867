/*
 * Turns each notes-list event into the use cases that perform it, handing them the repositories
 * and device services given to the constructor. Most events yield one use case, while deleting a
 * note also yields JustResult(ToIndicateLoading) after the delete. Note edits such as archiving,
 * pinning, visibility and organizing are written as applyChangeCopy lambdas on the note and passed
 * to a save use case. Only QueryEvent reads viewState, passing its current uiNotes along to the
 * query.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.architecture.EventComposer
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
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.appcore.component.JustResult
import entity.entityData.toMoodAndFeels
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Receives the state and services that the use cases below are built from, and keeps no state of
 * its own beyond these constructor values.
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
) : EventComposer<NotesListEvent> {

    /**
     * Returns the use cases in the order they appear in the list, so for DeleteEvent
     * NoteUseCase.Delete comes before the loading result. For OrganizeEvent the note is loaded
     * synchronously with getBlocking, and the !! throws a NullPointerException when no note has
     * event.noteId.
     */
    override fun toUseCase(event: NotesListEvent): List<UseCase> {
        // As a when expression with no else branch, this must cover every NotesListEvent type, so
        // a new event type needs its own case here.
        return when (event) {
            is QueryEvent -> listOf(NoteUseCase.QueryUINotes(event.querySpec, viewState.uiNotes, repositories, photoStorage, photosDownloader))
            is MakeTodoEvent -> listOf(TodoUseCase.NewForNoteItem(
                    event.item,
                    event.dateStart,
                    event.sectionInterval, repositories))
            is SetItemStateEvent -> listOf(NoteItemUseCase.SetState(event.item, event.state, repositories))
            is DeleteItemEvent -> listOf(NoteItemUseCase.Delete(event.item, repositories))
            is DeleteEvent -> listOf(NoteUseCase.Delete(event.note, repositories, photoStorage), JustResult(ToIndicateLoading))
            is ToggleArchiveEvent -> listOf(EntityUseCase.SaveEdited(event.note.applyChangeCopy { archived = !archived }, repositories))
            is SetColorEvent -> listOf(CoverUseCase.SetCustomSwatches(event.color, event.note, repositories))
            is TogglePinnedEvent -> listOf(EntityUseCase.SaveEdited(event.note.applyChangeCopy { pinned = !pinned }, repositories))
            is ToggleHideFromMainEvent -> listOf(EntityUseCase.SaveEdited(event.note.applyChangeCopy {
                // Logs the flag as it was before this change is applied.
                loge { "NotesListEventComposer toActionObservable: ${visibility.hiddenFromMain}" }
                // A note hidden from main becomes NoRestriction and any other visibility becomes
                // HiddenFromMain, so toggling twice from NoRestriction ends back at NoRestriction.
                visibility = if (visibility.hiddenFromMain) Visibility.NoRestriction else Visibility.HiddenFromMain
            }, repositories))
            is AddItemToNoteEvent -> listOf(NoteItemUseCase.NewNoteItemFast(event.title, event.note.id, repositories))
            is AddCommentEvent -> {
                // The comment gets its encryption from repositories.encryption and is
                // attached to the event's note.
                val comment = CommentFactory.newComment(
                        text = event.text, timelineEntry = event.note.id,
                        encryption = repositories.shouldEncrypt)
                // Save also receives photoStorage, as NoteUseCase.Delete and NoteUseCase.Save do.
                listOf(CommentUseCase.Save(comment, repositories, photoStorage))
            }
            is SetMoodEvent -> listOf(MoodUseCase.SetMood(event.moodAndFeels?.toMoodAndFeels(), event.hasMood, repositories))
            is SetReminderEvent -> listOf(ReminderUseCase.ForEntity(event.entity, event.time, reminderScheduler, repositories))
            is DownloadPhotoRequestEvent -> listOf(PhotoUseCase.RequestDownloadPreferThumbnail(event.container, event.photo,
                    photosDownloader, repositories))
            is OrganizeEvent ->
                listOf(
                        NoteUseCase.Save(
                                repositories.notes.getBlocking(event.noteId)!!.applyChangeCopy { editDetailItems(toAdd = event.toAdd, toRemove = event.toRemove) },
                                repositories, photoStorage
                        )
                )
        }
    }
}
