/*
 * Translates each timeline screen event into the use cases that carry it out, returned as a list
 * from toUseCase. Events that only change screen state become JustResult wrappers, and the others
 * become repository-backed use cases built from the injected Repositories and
 * NotificationScheduler. Timeline queries read viewState when they are built, so the query spec,
 * picking mode, today-habit-tracker flag and entries-only flag are always taken from the current
 * state. Across calls the composer keeps one piece of its own state, requestedSwatches, so that a
 * swatch request for the same photo is issued only once. Paging and sort changes rebuild the query
 * from viewState.querySpec by changing one field.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import entity.entityData.toMoodAndFeels
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Visibility
import entity.support.toItem
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.ToIndicateLoading
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

/**
 * Apart from requestedSwatches, every value used to build use cases comes from these constructor
 * parameters or from viewState at call time.
 */
class TimelineEventComposer(
    val viewState: TimelineViewState,
    val repositories: Repositories,
    val preference: Preferences,
    val photoFileHelper: PhotoFileHelper,
    val schedulers: Schedulers,
    val notificationScheduler: NotificationScheduler
) : EventComposer<TimelineEvent> {
    /**
     * Holds the photo ids for which a swatch use case has already been returned. Ids are only ever
     * added, never removed, so during this instance's lifetime each photo gets at most one
     * SetSwatchesForOldPhoto.
     */
    val requestedSwatches = mutableSetOf<String>()
    /**
     * Long.MAX_VALUE in the limit stops paging: TimelineEndedEvent asks for more items only while
     * this is true.
     */
    private val querySpecLimitIsNotMax: Boolean
        get() = viewState.querySpec.limit != Long.MAX_VALUE
    /**
     * Copies the current spec with only the limit raised by 40, so a limit of 40 becomes 80 and
     * the same sort is kept.
     */
    private val querySpecWithAddedLimit: QuerySpec
        get() = viewState.querySpec.copy(limit = viewState.querySpec.limit + 40)
    /**
     * Every timeline query goes through here, so the habit-tracker and entries-only flags always
     * match viewState at the moment the event is composed.
     */
    private fun queryUseCase(querySpec: QuerySpec): TimelineUseCase.Query {
        // The returned Query carries the given spec rather than viewState.querySpec, which lets
        // the sort and paging branches pass a modified copy.
        return TimelineUseCase.Query(
            querySpec = querySpec,
            repositories = repositories,
            withTodayHabitTracker = viewState.withTodayHabitTracker,
            showEntriesOnly = viewState.entriesOnly
        )
    }
    /**
     * Returns an empty list for events that need no work, such as LoadAdEvent, BackEvent outside
     * picking mode, a repeated swatch request, or a timeline end when the limit is already
     * Long.MAX_VALUE.
     */
    override fun toUseCase(event: TimelineEvent): List<UseCase> {
        // The when is used as an expression over TimelineEvent with no else branch, so each
        // subtype has to be matched here.
        return when (event) {
            is QueryEvent -> listOf(queryUseCase(event.querySpec))
            is BackEvent -> if (viewState.isOnPickingEntriesMode) listOf(
                JustResult(
                    StopMultipleChoiceMode()
                )
            ) else emptyList()
            is SelectEntryEvent -> listOf(JustResult(ToSelectEntry(event.entry)))
            is DeselectEntryEvent -> listOf(JustResult(ToDeselectEntry(event.entry)))
            is EntryDeleteEvent -> listOf(EntryUseCase.Delete(event.entry, repositories))
            is MultipleChoiceModeStartEvent -> listOf(JustResult(StartMultipleChoiceMode(event.startEntry)))
            is MultipleChoiceModeStopEvent -> listOf(JustResult(StopMultipleChoiceMode()))
            is AddItemToEntriesEvent -> listOf(EntityUseCase.AddDetailItem(event.entries, event.item, repositories))
            is EditLabelsEvent -> listOf(TimelineUseCase.EditLabels(event.labelsToAdd, event.labelToRemove, event.timelineItems, repositories))
            is ChangeTodoSectionStateToDoneEvent -> listOf(
                TodoSectionUseCase.ChangeConsumedSectionStateToDone(event.sectionId, repositories)
            )
            is ChangeTodoSectionStateToDismissedEvent -> listOf(
                TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(event.sectionId, repositories)
            )
            is RequestSwatchesForPhotoEvent -> {
                // Skips photos already in requestedSwatches, so a second
                // RequestSwatchesForPhotoEvent for the same id yields an empty list.
                if (!requestedSwatches.contains(event.photoId)) {
                    // The id is recorded as soon as the use case is built, before it runs, so
                    // requests made while the first is pending are dropped as well.
                    requestedSwatches.add(event.photoId)
                    // This branch is reached once per photo id per composer instance.
                    listOf(PhotoUseCase.SetSwatchesForOldPhoto(event.photoId, repositories))
                } else
                    emptyList()
            }
            is SetColorEvent -> listOf(CoverUseCase.SetCustomSwatches(event.color, event.item, repositories))
            is MakeTodoEvent -> listOf(
                TodoUseCase.NewForNoteItem(
                    event.noteItem, event.dateStart, event.sectionInterval, repositories
                )
            )
            is SetItemStateEvent -> listOf(NoteItemUseCase.SetState(event.noteItem, event.state, repositories))
            is DeleteItemEvent -> listOf(NoteItemUseCase.Delete(event.noteItem, repositories))
            is ToggleArchiveEvent -> listOf(EntityUseCase.SaveEdited(
                event.note.toItem(NoteModel),
                repositories,
                modifier = {
                    it.applyChangeCopy { archived = !archived }
                }
            ))
            is SetNoteColorEvent -> listOf(
                CoverUseCase.SetCustomSwatches(event.color, event.note.toItem(NoteModel), repositories)
            )
            is TogglePinnedEvent -> listOf(
                EntityUseCase.SaveEdited(
                    event.note.toItem(NoteModel),
                    repositories,
                    modifier = {
                        it.applyChangeCopy { pinned = !pinned }
                    }
                )
            )
            is SetMoodEvent -> listOf(MoodUseCase.SetMood(event.moodAndFeels?.toMoodAndFeels(), event.hasMood, repositories))
            is DeleteTodoSectionEvent -> listOf(TodoSectionUseCase.Delete(event.todoSection, repositories))
            is UncheckTodoSectionEvent -> listOf(
                TodoSectionUseCase.UndoConsumed(event.todoSection, repositories)
            )
            is SetTodoSectionTimeOfDayConsumedEvent -> listOf(
                TodoSectionUseCase.SetTimeOfDayConsumed(event.time, event.todoSection, repositories)
            )
            is LoadAdEvent -> listOf()
            is AddItemToNoteEvent -> listOf(
                NoteItemUseCase.NewNoteItemFast(
                    event.title, event.note, repositories
                )
            )
            is AddCommentEvent -> listOf(
                CommentUseCase.SaveNew(
                    CommentFactory.newComment(event.text, event.commentable, repositories.shouldEncrypt),
                    repositories
                )
            )
            is UpdateCommentEvent -> listOf(CommentUseCase.SaveEdit(event.comment, event.text, repositories))
            is DeleteCommentEvent -> listOf(CommentUseCase.Delete(event.comment, repositories))
            is SetReminderEvent -> {
                // The scheduler is passed along with repositories, so the reminder use case gets
                // the same NotificationScheduler this composer was built with.
                listOf(ReminderUseCase.ForEntity(event.entity, event.time, notificationScheduler, repositories))
            }
            is CheckHabitRecordSlotEvent -> {
                // Checking a slot records SlotState.Success for that habit, date and slotIndex.
                listOf(
                    HabitUseCase.SetHabitRecordSlotState(
                        state = SlotState.Success,
                        habit = event.habit,
                        recordDate = event.date,
                        slotIndex = event.slotIndex,
                        repositories = repositories,
                        notificationScheduler = notificationScheduler
                    )
                )
            }
            is UncheckHabitRecordSlotEvent -> {
                // Unchecking sets SlotState.Missed, not Nothing, so an unchecked slot is stored as
                // missed rather than cleared.
                listOf(
                    HabitUseCase.SetHabitRecordSlotState(
                        state = SlotState.Missed,
                        habit = event.habit,
                        recordDate = event.date,
                        slotIndex = event.slotIndex,
                        repositories = repositories,
                        notificationScheduler = notificationScheduler
                    )
                )
            }
            is ClearHabitRecordSlotEvent -> {
                // Clearing is the only one of the three slot events that sets SlotState.Nothing.
                // Apart from the state, all three build the same use case.
                listOf(
                    HabitUseCase.SetHabitRecordSlotState(
                        state = SlotState.Nothing,
                        habit = event.habit,
                        recordDate = event.date,
                        slotIndex = event.slotIndex,
                        repositories = repositories,
                        notificationScheduler = notificationScheduler
                    )
                )
            }
            is PauseHabitEvent -> listOf(HabitUseCase.Pause(event.habit, event.range, repositories))
            is RescheduleTodoSectionEvent -> {
                // The new start date and interval are passed through unchanged from the event.
                listOf(TodoSectionUseCase.Reschedule(event.todoSection, event.dateStart, event.todoSectionInterval, repositories))
            }
            is DeleteEvent -> {
                // Two use cases are returned in this order: the deletion of the given timeline
                // items, then ToIndicateLoading as a plain result.
                listOf(
                    TimelineUseCase.Delete(event.timelineItems, repositories),
                    JustResult(ToIndicateLoading)
                )
            }
            is ToggleHideFromMainEvent -> {
                // The note is converted with toItem(NoteModel) and saved through SaveEdited, and
                // the modifier edits a changed copy of it.
                listOf(EntityUseCase.SaveEdited(event.note.toItem(NoteModel), repositories, modifier = {
                    it.applyChangeCopy {
                        // The check uses hiddenFromMain, not an equality test, so any visibility
                        // with that flag set becomes NoRestriction.
                        visibility = if (visibility.hiddenFromMain) {
                            // Un-hiding clears every visibility restriction, not just the
                            // hidden-from-main one.
                            Visibility.NoRestriction
                        } else {
                            // A visibility without the hiddenFromMain flag, whatever it was, is
                            // replaced by HiddenFromMain.
                            Visibility.HiddenFromMain
                        }
                    }
                }))
            }
            is ChangeSortEvent -> {
                // Only the sort field changes: true gives dateCreateDescending and false gives
                // dateCreateAscending, while the current limit and other spec fields are kept.
                listOf(
                    queryUseCase(
                        viewState.querySpec.copy(
                            sort = if (event.dateCreateDescending)
                                SortOption.dateCreateDescending()
                            else
                                SortOption.dateCreateAscending()
                        )
                    )
                )
            }
            is TimelineEndedEvent -> {
                // Loads the next page by re-querying with a larger limit. With limit 40 the new
                // query asks for 80, and once the limit equals Long.MAX_VALUE no query is made.
                if (querySpecLimitIsNotMax) listOf(queryUseCase(querySpecWithAddedLimit))
                else emptyList()
            }
        }
    }
}
