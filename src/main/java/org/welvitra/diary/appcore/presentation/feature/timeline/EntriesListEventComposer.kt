/*
 * Turns the timeline screen's event stream into actions. Each handled event type is split off the
 * shared stream with ofType and mapped to one of two things: a use case built from the injected
 * repositories and helpers, or a JustResult that carries a ready view result with no further work.
 * Several branches read the current TimelineViewState when the event arrives, such as the query
 * limit, the loaded entries and the selected entries, so their output depends on that state at
 * that moment. The list of streams is returned to the caller, and nothing in this class subscribes
 * to them.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToIndicateLoading
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.component.AdsProvider
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.loge
import entity.entityData.toMoodAndFeels

/**
 * Holds the dependencies that the branches hand on to use cases; viewState is only read here,
 * never written.
 */
class EntriesListEventComposer (val viewState: TimelineViewState,
                                val repositories: Repositories,
                                val photoStorage: PhotoStorage,
                                val preference: Preference,
                                private val photosDownloader: PhotosDownloader,
                                val swatchExtractor: SwatchExtractor,
                                val adsProvider: AdsProvider,
                                val schedulers: Schedulers,
                                val reminderScheduler: ReminderScheduler
): BaseEventComposer<TimelineEvent>() {
    /**
     * Builds one stream per handled event type, in a fixed order. An event whose type has no
     * branch yields nothing.
     */
    override fun toActionObservable(events: Observable<TimelineEvent>): ArrayList<Observable<out UseCase>> {
        val observables = arrayListOf<Observable<out UseCase>>()
        // Loads more when the end of the list is reached. Long.MAX_VALUE marks an unlimited query,
        // which is skipped because adding 40 to it would overflow to a negative number.
        observables += events.ofType(TimelineEndedEvent::class.java)
                .filter { viewState.querySpec.limit != Long.MAX_VALUE }
                .map {
                    // Widens the page by 40 rows, so a limit of 40 becomes 80, with the rest of
                    // the spec copied. The already loaded entries are passed along, or an empty
                    // list when none are loaded yet.
                    TimelineUseCase.Query(viewState.querySpec.copy(limit = viewState.querySpec.limit + 40), viewState.entries ?: listOf(), repositories, photoStorage, withTodayHabitTracker = viewState.withTodayHabitTracker, entriesOnly = viewState.entriesOnly )
                }

        // Unlike the end-of-list branch, this uses the event's own spec unchanged, while the
        // habit-tracker and entries-only flags still come from the view state.
        observables += events.ofType(QueryEvent::class.java)
                .doOnNext { loge { "EntriesListEventComposer toActionObservable: query with limit: ${it.querySpec.limit}" } }
                .map { TimelineUseCase.Query(it.querySpec, viewState.entries ?: listOf(), repositories, photoStorage, withTodayHabitTracker = viewState.withTodayHabitTracker, entriesOnly = viewState.entriesOnly) }

        // Ad requests are dropped while the preference forbids ads.
        observables += events.ofType(LoadAdEvent::class.java)
                .filter { preference.canDisplayAd }
                .map {
                    // The scheduler is the main one from the global DI object, not the schedulers
                    // passed to the constructor.
                    UserUseCase.LoadAds(adsProvider, DI.schedulers.main)
                }

        // Back only leaves picking mode; outside that mode the event produces no action here.
        observables += events.ofType(BackEvent::class.java)
                .filter { viewState.isOnPickingEntriesMode() }
                .map { JustResult(StopMultipleChoiceMode()) }

        // Selection changes need no use case, so the result is wrapped directly in JustResult.
        observables += events.ofType(SelectEntryEvent::class.java)
                .map { JustResult(ToSelectEntry(it.entry)) }

        observables += events.ofType(DeselectEntryEvent::class.java)
                .map { JustResult(ToDeselectEntry(it.entry)) }

        // Photos not marked downloadable are ignored.
        observables += events.ofType(RequestPhotoDownloadEvent::class.java)
                .filter { it.photo.downloadable }
                .map { PhotoUseCase.RequestDownloadPreferThumbnail(it.container, it.photo, photosDownloader) }

        observables += events.ofType(EntryDeleteEvent::class.java)
                .map { EntryUseCase.Delete(it.entry, repositories, photoStorage) }

        observables += events.ofType(MultipleChoiceModeStartEvent::class.java)
                .map {
                    JustResult(StartMultipleChoiceMode(it.startEntry))
                }

        observables += events.ofType(MultipleChoiceModeStopEvent::class.java)
                .map {
                    JustResult(StopMultipleChoiceMode())
                }

        // The event carries nothing used here; the ids come from the selection held in the view
        // state when the event arrives.
        observables += events.ofType(ActivatedEntriesDeleteEvent::class.java)
                .map { event ->
                    EntryUseCase.DeleteMultiple (viewState.selectedEntries.map { it.id }, repositories, photoStorage)
                }

        // The item goes to every entry currently selected in the view state, whereas the next
        // branch takes its entries from the event.
        observables += events.ofType(ActivatedEntriesAddItemEvent::class.java)
                .map {
                    EntityUseCase.AddDetailItem(viewState.selectedEntries, it.item, repositories)
                }

        observables += events.ofType(AddItemToEntriesEvent::class.java)
                .map { EntityUseCase.AddDetailItem(it.entries, it.item, repositories) }

        // Section state changes are keyed by the section id alone.
        observables += events.ofType(ChangeTodoSectionStateToDoneEvent::class.java)
                .map { TodoSectionUseCase.ChangeConsumedSectionStateToDone(it.sectionId, repositories) }

        observables += events.ofType(ChangeTodoSectionStateToDismissedEvent::class.java)
                .map { TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(it.sectionId, repositories) }

        observables += events.ofType(RequestSwatchesForPhotoEvent::class.java)
                .map { PhotoUseCase.SetSwatchesForOldPhoto(it.photoId, repositories, photoStorage, swatchExtractor) }

        observables += events.ofType(SetColorEvent::class.java)
                .map {
                    // The cast throws ClassCastException if the entries repository does not
                    // implement HasSwatchesRepository, and that error ends this stream.
                    CoverUseCase.SetCustomSwatches(it.color, it.id, repositories.entries as HasSwatchesRepository, swatchExtractor)
                }

        observables += events.ofType(MakeTodoEvent::class.java)
                .map { TodoUseCase.NewForNoteItem(it.item, it.dateStart, it.sectionInterval, repositories) }

        observables += events.ofType(SetItemStateEvent::class.java)
                .map { NoteItemUseCase.SetState(it.item, it.state, repositories) }

        observables += events.ofType(DeleteItemEvent::class.java)
                .map { NoteItemUseCase.Delete(it.item, repositories) }

        // Emits two actions for each delete, in this order: the delete use case first, then the
        // loading result.
        observables += events.ofType(DeleteEvent::class.java)
                .flatMapIterable {
                    listOf(
                            NoteUseCase.Delete(it.note.id, repositories, photoStorage),
                            JustResult(ToIndicateLoading)
                    )
                }
        // The archive, pin and hide-from-main toggles all follow this form: applyChangeCopy is
        // given the flipping lambda, and its result is saved with SaveEdited.
        observables += events.ofType(ToggleArchiveEvent::class.java)
                .map { EntityUseCase.SaveEdited(it.note.applyChangeCopy(ArchiveToggleLambda), repositories) }

        observables += events.ofType(SetNoteColorEvent::class.java)
                .map {
                    // The same cast rule as the SetColorEvent branch applies, here on the notes
                    // repository.
                    CoverUseCase.SetCustomSwatches(it.color, it.note.id, repositories.notes as HasSwatchesRepository, swatchExtractor)
                }

        observables += events.ofType(TogglePinnedEvent::class.java)
                .map { EntityUseCase.SaveEdited(it.note.applyChangeCopy(PinToggleLambda), repositories) }

        observables += events.ofType(ToggleHideFromMainEvent::class.java)
                .map { EntityUseCase.SaveEdited(it.note.applyChangeCopy(HideFromMainToggleLambda), repositories) }

        // A missing moodAndFeels is passed on as null, with hasMood sent separately.
        observables += events.ofType(SetMoodEvent::class.java)
                .map { MoodUseCase.SetMood(it.moodAndFeels?.toMoodAndFeels(), it.hasMood, repositories) }

        observables += events.ofType(DeleteTodoSectionEvent::class.java)
                .map { TodoSectionUseCase.Delete(it.todoSection, repositories, photoStorage) }

        observables += events.ofType(UncheckTodoSectionEvent::class.java)
                .map { TodoSectionUseCase.UndoConsumed(it.todoSection, repositories) }

        observables += events.ofType(SetTodoSectionTimeOfDayConsumedEvent::class.java)
                .map { TodoSectionUseCase.SetTimeOfDayConsumed(it.time, it.todoSection, repositories) }

        // Adds a titled item to the note identified by its id.
        observables += events.ofType(AddItemToNoteEvent::class.java)
                .map {NoteItemUseCase.NewNoteItemFast(it.title, it.note.id, repositories)  }

        // The new comment is built from the text, the id of the commented item and the
        // repositories' encryption, then saved.
        observables += events.ofType(AddCommentEvent::class.java)
                .map {
                    CommentUseCase.Save(
                            CommentFactory.newComment(it.text, it.commentable.id, repositories.encryption), repositories, photoStorage
                    )
                }

        // Saves the comment as changed by applyChangeCopy to hold the event's text.
        observables += events.ofType(UpdateCommentEvent::class.java)
                .map {
                    CommentUseCase.Save(
                            it.comment.applyChangeCopy { text = it.text }, repositories, photoStorage
                    )
                }

        observables += events.ofType(DeleteCommentEvent::class.java)
                .map { CommentUseCase.Delete(it.comment.id, repositories) }

        observables += events.ofType(SetReminderEvent::class.java)
                .map { ReminderUseCase.ForEntity(it.entity, it.time, reminderScheduler, repositories) }

        // These three branches differ only in the slot state for the given habit, date and slot
        // index: check sets Success, uncheck sets Missed and clear sets Nothing.
        observables += events.ofType(CheckHabitRecordSlotEvent::class.java)
                .map {
                    HabitUseCase.SetHabitRecordSlotState(SlotState.Success, it.habit, it.date, it.slotIndex, repositories, photoStorage)
                }

        observables += events.ofType(UncheckHabitRecordSlotEvent::class.java)
                .map {
                    HabitUseCase.SetHabitRecordSlotState(SlotState.Missed, it.habit, it.date, it.slotIndex, repositories, photoStorage)
                }

        observables += events.ofType(ClearHabitRecordSlotEvent::class.java)
                .map {
                    HabitUseCase.SetHabitRecordSlotState(SlotState.Nothing, it.habit, it.date, it.slotIndex, repositories, photoStorage)
                }
        return observables
    }

}
