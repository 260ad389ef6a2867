/*
 * Groups the planner's use cases as nested UseCase subclasses; each is built with its inputs and
 * run through executeAsFlow, which yields a Flow of UseCaseResult. Most wrap their body in
 * useCaseFlow with a lambda that builds the class's own Error from a failure. The batch and
 * list-loading cases build the flow by hand, mostly emitting a Started marker before any work, and
 * route failures through catchToError. The real work is handed to operation classes and the
 * Repositories passed in, and writes are followed by notifyDatabaseChanged, either for
 * DayItemModel and ScheduledItemModel or from the combined update result of the operations.
 * Callers match on typed nested results such as Success, Error, NeedPickScheduler, InvalidSpan or
 * NeedToDeleteSnapshots.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.DayBlockInfo
import entity.TimeOfDay
import entity.support.DayBlock
import entity.support.TimeOfDayRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import operation.planning.AddBlockSegmentOperation
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import support.LocalTime
import component.architecture.catchToError
import component.factory.ScheduledItemFactory
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.DayStructure
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import entity.Entity
import entity.Organizer
import entity.support.Item
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIScheduledItem
import operation.join
import operation.scheduledItem.MoveScheduledItem
import operation.scheduledItem.MoveScheduledItemResult
import org.welvitra.diary.core.component.NotificationScheduler
import entity.Task
import entity.support.CompletableItemState
import org.welvitra.diary.core.component.notification.NotificationHelper
import entity.entityData.EmbeddingData
import entity.entityData.TaskData
import entity.support.TaskStage
import entity.support.isBlank
import entity.support.toItem
import entity.support.ui.toUIScheduledItem
import entity.toItem
import operation.embedding.PrepareDefaultPrivateNote
import operation.embedding.SaveEmbedding
import operation.planningItem.SaveTask
import operation.relationship.TransferRelationshipsToAnotherContainer
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.toEntity
import ui.UIScheduledItemInfo
import ui.toUI
import value.ScheduledItemInfo
import entity.support.ui.UIGoal
import entity.support.ui.UITask
import entity.support.ui.item
import entity.support.ui.toUIGoal
import entity.support.ui.toUITask
import operation.snapshot.GetSnapshotsOfParent
import org.welvitra.diary.core.data.getTask
import entity.Goal
import entity.entityData.GoalData
import entity.support.dateScheduler.toConcreteDateOrNull
import operation.UpdateEntityResult
import operation.goal.SaveGoal
import operation.organizing.TransferOrganizableToNewOrganizer
import operation.planningItem.DeleteTask
import operation.scheduledItem.GetDirectPlannerItemsOfOrganizer
import operation.scheduler.GetSchedulersOfOrganizer
import operation.scheduler.SaveScheduler
import operation.subtask.MoveSubtasksToAnotherParent
import org.welvitra.diary.appcore.entity.support.update
import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import business.data.search.toIncludeImplicitCheckTerms
import data.repository.QuerySpec
import entity.Organizable
import entity.support.dateScheduler.BacklogGroup
import entity.support.dateScheduler.BacklogGroupType
import entity.support.dateScheduler.group
import entity.support.ui.DayBlockPlan
import operation.scheduler.GetDayPlan
import operation.timeBlocking.GetDaysOfThemeOfRange
import org.welvitra.diary.core.component.DateRange
import business.data.search.SearchSpec
import business.data.search.getUIEntities
import component.BlockFilter
import component.UIBlockFilter
import component.toUI
import entity.support.ui.UIDayBlock
import entity.support.ui.toUIDayBlockBlock
import entity.ui.UIDayStructure
import operation.schedule.GetDayStructure
import utils.NonEmptyList
import value.ScheduledItemType
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIEmbedding
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduler
import entity.support.ui.UITimeOfDay
import entity.support.ui.toUI
import entity.support.ui.toUIHabit
import operation.habit.GetHabitDropScheduleOptions
import operation.planning.GetScheduledItemsOfTarget
import operation.scheduler.MonthPlan
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.todayViewConfig
import org.welvitra.diary.core.data.getHabit
import presentation.communication.configs.HabitDropScheduleConfigs
import presentation.planner.TodayPlannerViewConfig
import ui.DayPlan
import entity.support.planner.RemoveBlockSuggestion
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import operation.planning.RemoveDayBlockPlanOperation
import operation.scheduledItem.MoveScheduledItem as MoveScheduledItemOperation
import operation.scheduledItem.UpdateScheduledItemStateOperation
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.setAppleCalendars
import value.SchedulingSpan
import operation.scheduledItem.MarkScheduledItemAsDoneResult
import operation.dayItem.GetPersistedDayStructure
import operation.planning.ApplyDayStructureToDays
import operation.planning.combinedDayBlocks
import entity.Embedding
import entity.Habit
import operation.habit.getOwningHabitIds
import ui.UINavigationCommand
import utils.toSchedulingDate
import value.getSubtaskNodes
import ui.toUI as toUIInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.timeOfDay
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import business.data.planner.UnfinishedBlock
import component.DateTimeWeek
import operation.scheduledItem.GetUnfinishedScheduledItemsForRescheduling
import operation.scheduler.WeekPlan

// Use cases that add planner blocks, block segments and planner items from a habit, with their results.
class PlannerUseCase {
    /**
     * Sets a block plan on a date, with lists of planner item ids to duplicate into the block or
     * move into it; the optional event is handed back untouched inside Success.
     */
    class AddOrUpdateDayBlockPlan(val date: DateTimeDate, val block: DayBlock, val plannerItemsToDuplicate: List<String>, val plannerItemsToMoveIn: List<String>, val repositories: Repositories, val event: Event?): UseCase() {
        class Success(val blockInfo: DayBlockInfo, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * The whole body lives in executeAsFlowBody; anything it throws is turned into this
             * class's Error by the mapper lambda.
             */
            return useCaseFlow({ Error(it) }) { executeAsFlowBody() }
        }
    }

    /**
     * Adds one segment of the block identified by blockInfo on a date, optionally bounded by
     * range, duplicating or moving the listed planner items into it.
     */
    class AddBlockSegment(val date: DateTimeDate, val blockInfo: String, val range: TimeOfDayRange?, val plannerItemsToDuplicate: List<String>, val plannerItemsToMoveIn: List<String>, val repositories: Repositories): UseCase() {
        class Success(val blockInfo: DayBlockInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // When the operation returns null, the let block is skipped, no change is
                // announced and the body yields null instead of Success; only a returned
                // DayBlockInfo triggers the notification for day items and scheduled items.
                AddBlockSegmentOperation(date, blockInfo, range, plannerItemsToDuplicate, plannerItemsToMoveIn, repositories).run()?.let {
                    EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
                    Success(it)
                }
            }
        }
    }

    /**
     * Adds the same block to several dates in one call, pairing each date with the time at the
     * same position in times.
     */
    class AddBlockSegmentToDates(val blockInfo: String, val range: TimeOfDayRange?, val dates: List<DateTimeDate>, val times: List<LocalTime?>, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // zip stops at the shorter list, so with three dates and two times the third date
                // gets no segment; no planner items are duplicated or moved for any date.
                dates.zip(times).forEach { (date, time) ->
                    // A missing time keeps the range's own start
                    val rangeCopy = range?.copy(start = time ?: range.start)
                    // The operation's return value is not used here; Success is reported once
                    // every pair has run.
                    AddBlockSegmentOperation(date, blockInfo, rangeCopy, emptyList(), emptyList(), repositories).run()
                }
                // A single notification is sent after the loop instead of one per date.
                EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
                Success
            }
        }
    }

    // Adds a planner item for a habit; asks for a scheduler when the habit's schedulers don't settle it.
    class AddPlannerItemFromHabit(
        val habit: String,
        val date: DateTimeDate,
        val timeOfDay: TimeOfDay?,
        val order: Double?,
        val repositories: Repositories,
        val forcePlain: Boolean = false
    ): UseCase() {
        
        /**
         * Raised through the mapper when any step of the body throws, including the reminder cast
         * below.
         */
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Not a success: carries a navigation command holding the habit id, the date, the time of
         * day in UI form and the order, for a scheduler to be chosen.
         */
        class NeedPickScheduler(val command: UINavigationCommand.PickSchedulerForAddingPlannerItem) : UseCaseResult
        class Added(val item: UIScheduledItem): SuccessResult
        
        /**
         * Order of checks: an unknown habit yields null; forcePlain skips the scheduler lookup;
         * more than one scheduler or any uncovered subtask asks for a pick; no scheduler gives a
         * plain reminder; exactly one scheduler builds a custom item from it.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The this@ qualifier is needed because the local val habit shadows the id property of
            // the same name.
            val habit = repositories.getHabit(this@AddPlannerItemFromHabit.habit) ?: return@useCaseFlow null
            // The UI form is only used in the navigation command; the saved data below takes the
            // raw TimeOfDay through the qualified property.
            val timeOfDay = this@AddPlannerItemFromHabit.timeOfDay?.toUI(repositories)
            if (forcePlain) return@useCaseFlow addPlainHabitReminder(habit)
            val options = GetHabitDropScheduleOptions(habit, repositories).run()
            val schedulers = options.schedulers
            // Example: two schedulers ask for a pick; one scheduler with one uncovered habit
            // subtask asks for a pick too; one scheduler and nothing uncovered falls through.
            if (schedulers.size > 1 || options.uncovered.isNotEmpty()) {
                return@useCaseFlow NeedPickScheduler(
                    UINavigationCommand.PickSchedulerForAddingPlannerItem(
                        habit.id,
                        date,
                        timeOfDay,
                        order
                    )
                )
            }
            // Reached only with at most one scheduler and no uncovered subtasks, so an empty list
            // here means the habit has nothing to schedule from.
            if (schedulers.isEmpty()) return@useCaseFlow addPlainHabitReminder(habit)

            // first() cannot throw here, since exactly one scheduler is left after the two checks
            // above.
            val scheduler = schedulers.first()
            val subtasks = scheduler.entity.itemInfo.getSubtaskNodes(repositories)
            // Only habit-type subtask nodes are passed on, so the ids of the habits that own them
            // can be stored with the item.
            val owningHabits = repositories.getOwningHabitIds(subtasks.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>())
            // The date goes in twice, as a concrete date and as a scheduling date built from it;
            // the possibly null time of day and the caller's order are stored as given.
            val data = ScheduledItemData.persistCustom(date, date.toSchedulingDate(), scheduler, subtasks, order, this@AddPlannerItemFromHabit.timeOfDay, owningHabits)
            val item = data.toEntity(null, repositories)
            // The save result is what the change notification is built from, so it must come
            // before the notify call.
            val saveResult = SaveScheduledItem(item, repositories).run()
            notifyDatabaseChanged(saveResult)
            // The UI item is built from the in-memory entity after the save.
            return@useCaseFlow Added(item.toUIScheduledItem(repositories, false))
        }
        
        /**
         * Used when forcePlain is set or the habit has no scheduler; builds a reminder from the
         * habit alone and saves it the same way as the custom item.
         */
        private suspend fun addPlainHabitReminder(habit: Habit): UseCaseResult {
            // A missing time of day becomes all-day for the reminder.
            val timeOfDay = this.timeOfDay ?: TimeOfDay.allDay()
            // The cast throws if the UI conversion of the habit's info yields anything but a
            // planner reminder, which ends the flow as an Error.
            val reminder = ScheduledItemInfo.fromHabit(habit, timeOfDay).toUIInfo(repositories) as UIScheduledItemInfo.Planner.Reminder
            // Like the custom item, the reminder carries the date as both a concrete and a
            // scheduling date plus the caller's order.
            val data = ScheduledItemData.reminder(reminder, null, date, date.toSchedulingDate(), listOf(), order)
            val item = data.toEntity(null, repositories)
            val saveResult = SaveScheduledItem(item, repositories).run()
            notifyDatabaseChanged(saveResult)
            return Added(item.toUIScheduledItem(repositories, false))
        }
    }

    /**
     * Shares its name with the planning operation it runs, which is why the body calls that
     * operation by its fully qualified name.
     */
    class ApplyDayStructureToDays(
            val days: List<DateTimeDate>,
            val dayStructure: DayStructure,
            val repositories: Repositories
    ) : UseCase() {

        /**
         * Error and Success here resolve to the nested classes declared further down in this
         * class.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Note the argument order of the operation: structure first, then the days.
            operation.planning.ApplyDayStructureToDays(dayStructure, days, repositories).run()
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            // Success echoes the requested days, not a list read back from storage.
            Success(days)
        }

        class Success(val days: List<DateTimeDate>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Recolors many scheduled items at once, also putting each one back in the InEffect calendar
     * state.
     */
    class BatchModifyScheduledItemsColor(
            val identifiers: List<ScheduledItemIdentifier>,
            val color: Color,
            val repositories: Repositories
    ) : UseCase() {
        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult

        /**
         * Started is emitted before any work, and an empty list ends straight away with
         * Success(0).
         */
        override fun executeAsFlow(): Flow<UseCaseResult> =
                flow {
                    emit(Started)

                    if (identifiers.isEmpty()) {
                        emit(Success(0))
                        return@flow
                    }

                    // Each identifier is handled in its own async child; coroutineScope returns
                    // only after all of them finish, and a failure in one cancels the others and
                    // reaches catchToError.
                    coroutineScope {
                        val uses = identifiers.map { identifier ->
                            async {
                                modifyScheduledItemColor(identifier)
                            }
                        }
                        uses.awaitAll()
                    }
                    // The count is the number of identifiers asked for, not a count of items found
                    // or changed.
                    emit(Success(identifiers.size))
                }.catchToError { Error(it) }

        /**
         * Rebuilds the item from its data with the swatch of the chosen color and state InEffect,
         * keeps the id and the repositories' encryption setting, saves it and announces the
         * change.
         */
        internal suspend fun modifyEntityColor(item: ScheduledItem) {
            // The cast assumes toData of a scheduled item gives ScheduledItemData; the copy below
            // needs that type.
            val data = item.toData() as ScheduledItemData
            val swatch = color.toSwatch()
            val newData = data.copy(
                    swatches = swatch,
                    state = CalendarItemState.InEffect
            )
            val newItem = ScheduledItemFactory.fromData(newData, id = item.id, encryption = repositories.shouldEncrypt)
            val result = SaveScheduledItem(newItem, repositories).run()
            // Each save sends its own notification, so a batch of n items sends n of them.
            result.notifyDatabaseChanged()
        }
    }

    /**
     * Adds organizers to many scheduled items while keeping the organizers each one already has.
     */
    class BatchModifyScheduledItemsOrganizers(
        val identifiers: List<ScheduledItemIdentifier>,
        val toAdd: List<Item<Entity>>,
        val repositories: Repositories
    ) : UseCase()  {

        class Success(
            val count: Int
        ) : SuccessResult

        data object Started : UseCaseResult

        class Error(
            error: Throwable
        ) : ErrorResult(error)

        /**
         * Started first, an empty list ends at once with Success(0), otherwise every identifier is
         * processed before the final Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            if (identifiers.isEmpty()) {
                emit(Success(0))
                return@flow
            }
            coroutineScope {
                // Items are processed one after another inside the scope; an identifier that
                // resolves to no item is skipped.
                identifiers.forEach {
                    GetScheduledItemFromIdentifier(it, repositories).run()?.let { item -> modifyEntityOrganizers(item) }
                }
            }
            /**
             * The count equals identifiers.size even when some identifiers were skipped.
             */
            emit(Success(identifiers.size))
        }.catchToError { Error(it) }

        internal suspend fun modifyEntityOrganizers(item: ScheduledItem) {
            // Existing organizers come first and distinct keeps the first occurrence, so existing
            // [A, B] plus toAdd [B, C] gives [A, B, C].
            val newList = (item.extractExistingOrganizers() + (toAdd as List<Item<Organizer>>)).distinct()
            // The state is reset to InEffect here as in the color batch, and the save result
            // announces its own change.
            SaveScheduledItem(ScheduledItemFactory.fromData(
                    (item.toData() as ScheduledItemData).copy(
                        organizers = newList,
                        state = CalendarItemState.InEffect
                    ),
                    item.id,
                    repositories.shouldEncrypt), repositories
            ).run().notifyDatabaseChanged()
        }


        /**
         * Only calendar sessions, regular reminders and habit record reminders expose organizers;
         * any other kind starts from an empty list and ends with just toAdd.
         */
        private fun ScheduledItem.extractExistingOrganizers(): List<Item<Organizer>> = when (this) {
            is ScheduledItem.Planner.CalendarSession -> this.organizers
            is ScheduledItem.Planner.Reminder.Regular -> this.organizers
            is ScheduledItem.Planner.Reminder.HabitRecord -> this.organizers
            else -> emptyList()
        }

    }

    /**
     * Moves many scheduled items to one scheduling date and an optional time of day, reporting the
     * moved items in UI form.
     */
    class BatchMoveScheduledItems(
        val identifiers: List<ScheduledItemIdentifier>,
        val schedulingDate: SchedulingDate,
        val timeOfDay: TimeOfDay?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {

        class Success(
            val items: List<UIScheduledItem>
        ) : SuccessResult

        data object Started : UseCaseResult

        class Error(
            error: Throwable
        ) : ErrorResult(error)

        /**
         * Started is emitted first and an empty list ends with an empty Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            if (identifiers.isEmpty()) {
                emit(Success(listOf()))
                return@flow
            }
            /**
             * Each item is loaded and moved concurrently; an identifier that resolves to no item
             * gives null, which the Success filter below drops.
             */
            val results = coroutineScope {
                identifiers.map {
                    async { moveScheduledItemFromIdentifier(it) }
                }.awaitAll()
            }
            /**
             * Results that are not Success, such as read-only calendar or invalid span outcomes,
             * are dropped from the reply.
             */
            val successes = results.filterIsInstance<MoveScheduledItemResult.Success>()
            val updateEntityResults = successes.map { it.updateEntityResult }
            /**
             * The update results are joined into one so a single notification covers every moved
             * item.
             */
            updateEntityResults.join().notifyDatabaseChanged()
            /**
             * Success lists only the moved items, so its size can be smaller than
             * identifiers.size.
             */
            emit(Success(successes.map { it.item }))
        }.catchToError { Error(it) }
    }

    /**
     * Removes many scheduled items; notificationScheduler is carried for the removal helper.
     */
    class BatchRemoveScheduledItems(
        val identifiers: List<ScheduledItemIdentifier>,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {
        /**
         * Started first, Success(0) at once for an empty list, otherwise the count after all
         * removals finish.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                emit(Started)
                if (identifiers.isEmpty()) {
                    emit(Success(0))
                    return@flow
                }
                // The helper runs with the scope as receiver, so the flow continues only after
                // every child it starts has finished.
                coroutineScope { removeScheduledItems(this@BatchRemoveScheduledItems) }
                // The count is identifiers.size, not the number of items actually removed.
                emit(Success(identifiers.size))
            }.catchToError({ Error(it) })

        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult
    }

    /**
     * Sets one completion state, with an optional end date, on many scheduled items.
     */
    class BatchUpdateScheduledItemsDoneState(
        val identifiers: List<ScheduledItemIdentifier>,
        val state: CompletableItemState,
        val endDate: DateTimeDate?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper
    ) : UseCase() {
        /**
         * Same shape as the other batches: Started, an early Success(0) for no identifiers, then
         * the count after the update.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                emit(Started)
                if (identifiers.isEmpty()) {
                    emit(Success(0))
                    return@flow
                }
                // The scope waits for all work started by the batch helper; a failure in it is
                // turned into Error by catchToError.
                coroutineScope { batchUpdateScheduledItemsDone(this@BatchUpdateScheduledItemsDoneState) }
                emit(Success(identifiers.size))
            }.catchToError({ Error(it) })

        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult
    }

    /**
     * Converts a calendar session into a draft for the task id given, returning the task in
     * Success.
     */
    class ConvertCalendarSessionToDraft(
        val session: ScheduledItemIdentifier,
        val task: String,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * The second lambda is the body; passing it positionally is the same as the
         * trailing-lambda form used elsewhere.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
            { Error(it) },
            { executeConvertCalendarSessionToDraft(this@ConvertCalendarSessionToDraft) }
        )

        class Success(val task: Task) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Clears the ranges of one block's plan on a date; the optional event is handed back with the
     * block info in Success.
     */
    class ClearRangesOfDayBlockPlan(
        val date: DateTimeDate,
        val blockInfo: String,
        val repositories: Repositories,
        val event: Event?
    ) : UseCase() {
        /**
         * The body is executeClearRanges; what it throws becomes Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
            { Error(it) },
            { executeClearRanges() }
        )

        class Success(val blockInfo: DayBlockInfo, val event: Event?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Turns an on-due calendar session into a task at the given stage, moving its relationships,
     * note and subtasks to the task and deactivating the session.
     */
    class ConvertCalendarSessionToTask(
        val session: ScheduledItemIdentifier,
        val taskStage: TaskStage,
        val repositories: Repositories
    ): UseCase() {

        class Success(val task: Task): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The steps form one chain, each passing its value to the next; a failed require throws
         * IllegalArgumentException, which ends the flow as Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A session identifier that resolves to no item ends the body with null.
            GetScheduledItemFromIdentifier(session, repositories).run().let { it ?: return@useCaseFlow null }
                .toUIScheduledItem(repositories, true).let { require(it is UIScheduledItem.Planner.CalendarSession); it }
                .apply {
                    // Only sessions still on due can be converted; completed or dismissed ones
                    // fail the require.
                    require(completableState is CompletableItemState.OnDue)
                }
                .run {
                    // The task is paired with the session so both stay in scope for the transfer
                    // step.
                    TaskData.fromCalendarSession(entity, taskStage).toEntity(null, repositories) to this
                }
                .let { (task, session) ->
                    var extraResult = TransferRelationshipsToAnotherContainer(session.entity.toItem(), task.toItem(), repositories).run()
                    // carry the session note over as a private note
                    session.run {
                        // Only a non-blank note is copied; PrepareDefaultPrivateNote returns a
                        // pair whose second part is the update result added to extraResult.
                        entity.note
                    }.apply { if (!isBlank()) {
                        extraResult += PrepareDefaultPrivateNote(task.toItem(), this, repositories).run()
                                .second
                    } }

                    // Subtasks are reversed before indexing, so sessions subtasks [a, b, c] are
                    // saved as c at order 0, b at 1 and a at 2.
                    session.subtasks.reversed().mapIndexed {index, sessionSubtask ->
                        EmbeddingData.subtaskNodeRegular(task.toItem(), sessionSubtask.title, index.toDouble())
                            .toEntity(null, repositories)
                    }
                        .forEach { SaveEmbedding(it, repositories).run() }
                    // The task itself is saved after its subtask embeddings were saved.
                    val saveResult = SaveTask(task, null, repositories).run()
                    // If deactivating the session yields null, only the task's save result is
                    // carried on.
                    val updateResult = MarkScheduledItemAsDeactivated(this@ConvertCalendarSessionToTask.session, repositories).run()
                        ?.plus(saveResult) ?: saveResult
                    (updateResult + extraResult).notifyDatabaseChanged()
                    Success(task)
                }
        }

    }

    /**
     * Converts a ScheduledItemInfo value into its UI form with the repositories' help.
     */
    class ConvertScheduledItemInfoToUI(
        val itemInfo: ScheduledItemInfo,
        val repositories: Repositories
    ): UseCase() {

        class Success(val itemInfo: UIScheduledItemInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(itemInfo.toUI(repositories))
        }
    }

    class ConvertTaskToGoal(
            val task: String,
            val repositories: Repositories
    ): UseCase() {
        /**
         * A getter, so the task item is rebuilt from the id on each use.
         */
        private val taskItem: Item<Task>
            get() = task.toItem(TaskModel)

        /**
         * An unknown task id falls through to null; a task with snapshots yields
         * NeedToDeleteSnapshots; otherwise the goal is created and returned in UI form.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val t = repositories.getTask(task)
            t?.let {
                val uiTask = t.toUITask(repositories, true)
                // The task must convert to a single UI task; any other form fails the require and
                // ends as Error.
                require(uiTask is UITask.Single)
                val snapshots = GetSnapshotsOfParent(uiTask.item, repositories).run()
                // A task that still has snapshots cannot be converted until they are deleted
                if (snapshots.any()) return@useCaseFlow NeedToDeleteSnapshots
                else {
                    val goal = convertToGoal(uiTask)
                    val uiGoal = goal.toUIGoal(repositories)
                    return@useCaseFlow Success(uiGoal)
                }
            }
            // Reached only when the task is not found, since every path inside let returns.
            null
        }

        /**
         * Not a success: the caller must delete the task's snapshots before trying again.
         */
        data object NeedToDeleteSnapshots: UseCaseResult

        class Success(val goal: UIGoal): SuccessResult

        // Creates a goal from the task, moves everything attached to the task over to it, then deletes the task
        private suspend fun convertToGoal(uiTask: UITask.Single): Goal {
            // The goal's data is built from the UI task, then saved before anything is moved onto
            // it.
            val goal = GoalData.fromTask(uiTask).toEntity(null, repositories)
            val saveGoalResult = SaveGoal(goal, null, repositories).run()

            //planner items organized by this task
            val plannerItems = GetDirectPlannerItemsOfOrganizer(taskItem, repositories).run(null)
            // These items are written in one repository call, and their update result is built
            // from the entity list afterwards.
            repositories.scheduledItems.save(plannerItems.map {
                it.update(repositories) {
                    organizers = organizers + listOf(goal.toItem())
                }
            })
            val plannerItemsResult = UpdateEntityResult.entities(plannerItems)

            //schedulers organized by this task
            val schedulersResult = GetSchedulersOfOrganizer(taskItem, repositories).run().map {
                SaveScheduler(it.update(repositories) {
                    organizers = organizers + listOf(goal.toItem())
                }, repositories).run()
            }.join()

            // Relationships, subtasks and organizables are all moved to the goal before the task
            // is deleted.
            val relationshipsResult = TransferRelationshipsToAnotherContainer(
                    uiTask.entity.toItem(),
                    goal.toItem(),
                    repositories).run()
            val subtasksResult = MoveSubtasksToAnotherParent(
                    taskItem,
                    goal.toItem(),
                    repositories
            ).run()
            val organizablesResult = TransferOrganizableToNewOrganizer(
                    taskItem,
                    goal.toItem(),
                    repositories
            ).run()
            // The task is deleted last, after everything pointing at it has been moved or updated.
            val deleteTaskResult = DeleteTask(task, repositories).run()

            // All seven results are summed so one notification covers the whole conversion.
            notifyDatabaseChanged(
                    saveGoalResult + plannerItemsResult + schedulersResult + relationshipsResult +
                            subtasksResult + organizablesResult + deleteTaskResult
            )
            return goal
        }

        class Error(error: Throwable): component.architecture.ErrorResult(error)
    }

    /**
     * Resolves a scheduling date to a concrete date, using the scheduler id when one is given.
     */
    class FindValidDateOfSchedulingDate(
            val scheduler: String?,
            val schedulingDate: SchedulingDate,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(
                    { Error(it) },
                    { Success(schedulingDate.toConcreteDateOrNull(null, scheduler, repositories, null)) }
            )
        }

        class Success(val date: DateTimeDate?): SuccessResult
        class Error(error: Throwable): component.architecture.ErrorResult(error)
    }

    // Planner use cases, among them: loading the blocks of one type over a date range,
    // loading the days of a theme, and loading the backlog grouped by type.

    class GetBlocksOfTypeOfRange(val blockInfo: String?, val range: DateRange, val repositories: Repositories) : UseCase() {
        class Success(val blocks: Map<DateTimeDate, DayBlockPlan>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Day plans are loaded for every date of the range, then filtered to the block
                // asked for.
                val plans = GetDayPlan(repositories).runForRange(range)
                val pairs = plans.mapNotNull { plan ->
                    // With no block given, the all-day plan is taken
                    val block = if (blockInfo != null) {
                        // Entries of calendar.blocks are cast to DayBlockPlan.Block to read the
                        // info id; the first match is taken.
                        plan.calendar.blocks.firstOrNull {
                            (it as DayBlockPlan.Block).block.info.id == blockInfo
                        }
                    } else {
                        plan.calendar.allDay
                    }
                    // A date with no matching block is left out of the map, so the map can hold
                    // fewer dates than the range.
                    block?.let { plan.date to it }
                }.toMap()
                Success(pairs)
            }
        }
    }

    class GetDaysOfTheme(val theme: String?, val range: DateRange, val repositories: Repositories) : UseCase() {
        class Success(val dates: List<DateTimeDate>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A null theme means every day of the range, taken from its scheduling-safe
                // iterable.
                val list: List<DateTimeDate> = if (theme == null) {
                    range.schedulingSafeIterable.toList()
                } else {
                    // Otherwise only the days in the range that the preferences and stored data
                    // mark with the theme are returned.
                    GetDaysOfThemeOfRange(theme, range, listOf(), repositories.preferences, repositories).run()
                }

                Success(list)
            }
        }
    }

    /**
     * Loads backlog planner items, optionally narrowed by an organizer filter, and groups them by
     * the chosen group type.
     */
    class LoadBacklog(val groupType: BacklogGroupType, val filter: OrganizerFilter? = null, val repositories: Repositories) : UseCase() {
        class Started(val type: BacklogGroupType, val filter: OrganizerFilter?) : UseCaseResult
        class Success(val groups: List<BacklogGroup>, val type: BacklogGroupType) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                // Started echoes the group type and the filter before any loading.
                emit(Started(groupType, filter))
                // The filter may be null; it is expanded into the list of check terms the items
                // must pass.
                val filters = filter.toIncludeImplicitCheckTerms(repositories)
                // Only on-due, in-effect backlog planner items are queried.
                val items = repositories.scheduledItems.query(QuerySpec.onDueInEffectBacklogPlannerItems())
                    .filter { item ->
                        filters.all {
                            // An item that is not Organizable is rejected as soon as there is one
                            // term; with no terms all is true and every item passes.
                            val i = item as? Organizable ?: return@filter false
                            i.checkFilter(it)
                        }
                    }
                // The UI conversion runs inside coroutineScope, so all work it starts finishes
                // before grouping.
                val uiItems = coroutineScope { loadBacklogUiItems(items, this@LoadBacklog) }

                // Grouping takes the UI items, so the groups hold UI forms only.
                val groups = groupType.group(uiItems, repositories)

                emit(Success(groups, groupType))
            }.catchToError({ Error(it) })
        }
    }

    // Nested use cases of the planner, each with its result types: loading the
    // history of a block, loading block suggestions from day themes, and loading
    // the day structures of a date range.

    class LoadBlockHistory(
        val block: BlockFilter,
        val types: NonEmptyList<ScheduledItemType>?,
        val limit: Long,
        val repositories: Repositories
    ): UseCase() {

        /**
         * Carries the search inputs back with the results, alongside hasMore from the search.
         */
        class Success(
            val history: List<UIScheduledItem.Planner>,
            val limit: Long,
            val hasMore: Boolean,
            val types: NonEmptyList<ScheduledItemType>?,
            val block: UIBlockFilter
        ): SuccessResult

        class Started(
            val block: UIBlockFilter,
            val limit: Long,
            val types: NonEmptyList<ScheduledItemType>?
        ): UseCaseResult

        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                // The block filter is converted once and reused in both Started and Success.
                val uiBlock = block.toUI(repositories)
                emit(Started(
                    block = uiBlock,
                    limit = limit,
                    types = types
                ))
                // Searches ended planner items only, completed or dismissed, within the block and
                // optional item types.
                val spec = SearchSpec.PlannerItem(null, null, null,
                    blocks = listOf(block),
                    states = listOf(
                        CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed
                    ), types = types
                )
                // hasMore comes from the search and refers to results past limit.
                val (entities, hasMore) = spec.getUIEntities(limit, repositories)

                // Only planner items are kept and then deduplicated by title, so history can hold
                // fewer than limit entries even when hasMore is true.
                emit(
                    Success(
                        history = entities.filterIsInstance<UIScheduledItem.Planner>().deduplicate(),//TODO: should distinguish delegated item ?
                        limit = limit,
                        hasMore = hasMore,
                        types = types,
                        block = uiBlock
                    )
                )
            }.catchToError { Error(it) }

        }

        // Keeps only the first item of each displaying title
        private fun List<UIScheduledItem.Planner>.deduplicate(): List<UIScheduledItem.Planner> =
            distinctBy { it.displayingTitle }
    }

    /**
     * Builds one list of blocks from several day themes, each block appearing once.
     */
    class LoadBlocksSuggestionsFromThemes(
        val themes: List<String>,
        val repositories: Repositories
    ): UseCase() {
        class Success(val blocks: List<UIDayBlock>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Theme ids with no stored info are not in the result, so all unknown ids give an
                // empty list.
                val themesInfo = repositories.dayThemeInfos.getEntities(themes)
                val dayBlocks = if (themesInfo.isEmpty()) {
                    listOf()
                } else {
                    // Starts from the first theme's blocks and appends, theme by theme, blocks
                    // whose info is not yet in the list; themes A [x, y] and B [y, z] give [x, y,
                    // z].
                    themesInfo.first().blocks.toMutableList().apply {
                        themesInfo.forEach {
                            val notAdded = it.blocks.filter {block ->
                                none {
                                    it.info == block.info
                                }
                            }
                            addAll(notAdded)
                        }
                    }
                }

                // Blocks whose UI conversion yields null are dropped.
                val blocks = dayBlocks.mapNotNull { it.toUIDayBlockBlock(repositories) }

                Success(blocks = blocks)
            }
        }

    }

    class LoadDayStructureOfRange(
        val range: DateRange,
        val repositories: Repositories
    ): UseCase() {
        class Success(
            val range: DateRange,
            val structures: Map<DateTimeDate, UIDayStructure>
        ): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val getDayStructureOp = GetDayStructure(repositories)
                // Structures are returned by date in UI form for the whole range.
                val structures = getDayStructureOp.runForRangeUI(range)
                Success(
                    range,
                    structures
                )
            }
        }

    }

    class LoadForDate(
        val date: DateTimeDate,
        val preferences: Preferences,
        val repositories: Repositories,
    ): UseCase() {

        class Success(val dayPlan: DayPlan, val todayViewConfig: TodayPlannerViewConfig?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The plan of the one date is loaded; the preferences are read only for the today view
            // config.
            val dayPlan = GetDayPlan(repositories).runForDate(date)
            // The saved today view config only applies when it was saved for today
            val todayViewConfig = preferences.todayViewConfig
                    ?.takeIf { it.date.isToday }
            // The config is null unless it was saved for today's date.
            Success(dayPlan, todayViewConfig)
        }
    }

    /**
     * Loads the scheduler choices for adding a habit as a planner item, echoing the drop position
     * from the configs.
     */
    class LoadHabitDropScheduleOptions(
        val configs: HabitDropScheduleConfigs,
        val repositories: Repositories,
    ): UseCase() {

        class Success(
            val schedulers: List<UIScheduler>,
            val uncoveredSubtasks: List<UIEmbedding.SubtaskNode.Subtask.Habit>,
            val habit: UIHabit,
            val date: DateTimeDate,
            val timeOfDay: UITimeOfDay?,
            val order: Double?,
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An unknown habit id ends the body with null.
            val habit = repositories.getHabit(configs.habit)
                    ?: return@useCaseFlow null
            val options = GetHabitDropScheduleOptions(habit, repositories).run()
            // The date, time of day and order come from the configs, converted to the forms the
            // picker shows.
            Success(
                schedulers = options.schedulers,
                uncoveredSubtasks = options.uncovered,
                habit = options.habit.toUIHabit(repositories),
                date = configs.date.toDateTimeDate(),
                timeOfDay = configs.timeOfDay?.toTimeOfDay()?.toUI(repositories),
                order = configs.order
            )
        }

    }

    class LoadMonthPlan(
        val month: DateTimeMonth,
        val preferences: Preferences,
        val repositories: Repositories
    ): UseCase() {

        class Success(val plan: MonthPlan): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Day plans cover each date of the month's range.
            val dateRange = month.dateRange()
            val dayPlans = GetDayPlan(repositories).runForRange(dateRange)
            // Items targeted at the whole month, not at single dates, are loaded separately and
            // then expanded below.
            val monthTargetsToLoad = GetScheduledItemsOfTarget(
                target = SchedulingTarget.Month(month),
                repositories = repositories
            ).run()
            // coroutineScope waits for every child coroutine that loadMonthPlanTargets starts
            // before returning. If one fails, the others are cancelled and the exception is
            // rethrown here.
            val loadedMonthTargets = coroutineScope {
                loadMonthPlanTargets(monthTargetsToLoad, this@LoadMonthPlan)
            }
            Success(
                plan = MonthPlan(
                    month = month,
                    days = dayPlans,
                    targets = loadedMonthTargets
                )
            )
        }
    }

    class LoadMoveOrDuplicateSuggestion(
        val initialSchedule: SchedulingDateAndTime,
        val isMoveOrDuplicate: Boolean,
        val repositories: Repositories
    ): UseCase() {

        class Success(val suggestions: List<MoveOrDuplicateSuggestion>) : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The concrete date and the UI time of day are resolved together; the date is null
            // when it cannot be resolved.
            val (initialDate, firstDayRelatedToInitialSchedule) = getInitialScheduleInfo()

            // Only exact dates get the smart list; any other kind of scheduling date gets just
            // Today and Tomorrow.
            return@useCaseFlow when(initialSchedule.date) {
                is SchedulingDate.Date.Exact -> {
                    val dayStructure = GetDayStructure(repositories).runForDate(initialSchedule.date.date)
                    val dayThemes = dayStructure.themes.mapNotNull {
                        repositories.dayThemeInfos.getItem(it)
                    }
                    // An unresolved or past date suggests Today and Tomorrow, today suggests
                    // Tomorrow only, and a future date suggests Today only.
                    val smartSuggestions = initialDate.let {
                        if (it == null || it.isBeforeToday) {
                            listOf (
                                MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule),
                                MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                        } else if (it.isToday) {
                            listOf(
                                MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                        } else {
                            listOf(
                                MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule)
                            )
                        }
                    }
                    // For each theme of the initial day, the next day with that theme from today
                    // on is suggested; themes with no such day are dropped.
                    val nextThemes = dayThemes.mapNotNull { theme ->
                        val nextThemeDate = GetFirstDayWithTheme(theme.id, DateTimeDate.today(), repositories).run()
                        if (nextThemeDate != null) {
                            MoveOrDuplicateSuggestion.NextTheme(nextThemeDate, firstDayRelatedToInitialSchedule, theme)
                        } else null
                    }

                    // A block suggestion exists only when the time of day names a block that is
                    // stored and appears on a later day.
                    val nextBlock = initialSchedule.timeOfDay.block
                        ?.let { repositories.dayBlockInfos.getItem(it) }
                        ?.let { block ->
                            val nextBlockDate = GetFirstDayWithBlock(block.id, DateTimeDate.today(), repositories).run()
                            nextBlockDate?.let { nextBlockDate ->
                                MoveOrDuplicateSuggestion.NextBlock(nextBlockDate, firstDayRelatedToInitialSchedule, block)
                            }
                        }
                    // Next week is today plus seven days, so on a Monday it points to the
                    // following Monday.
                    val nextWeek = MoveOrDuplicateSuggestion.NextWeek(DateTimeDate.today().plusDays(7), firstDayRelatedToInitialSchedule)
                    // Order matters for distinctBy below, which keeps the first suggestion per
                    // date: if tomorrow is also the next theme day, Tomorrow stays and NextTheme
                    // is dropped.
                    val smartList = smartSuggestions +
                            nextThemes +
                            listOfNotNull(nextBlock) +
                            listOf(nextWeek)
                    // When moving or duplicating, drop suggestions that point to the current date and time of day
                    Success(
                        smartList
                            .filter { !isMoveOrDuplicate || it.date != initialDate || it.timeOfDay.timeOfDay != initialSchedule.timeOfDay }
                            .distinctBy { it.date }
                    )
                }
                else -> {
                    Success(listOf(
                            MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule),
                            MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                    )
                }
            }
        }

        /**
         * Both conversions run as async children; coroutineScope returns once both are awaited.
         */
        private suspend fun getInitialScheduleInfo(): Pair<DateTimeDate?, UITimeOfDay> = coroutineScope {
            val date = async { initialSchedule.date.toConcreteDateOrNull(null, null, repositories, null) }
            val timeOfDay = async { initialSchedule.timeOfDay.toUI(repositories) }
            date.await() to timeOfDay.await()
        }
    }

    /**
     * Loads everything that needs attention: overdue unfinished items by date, items with no known
     * date, and the backlogs of this week and this month.
     */
    class LoadNeedAttentionScheduledItems(val repositories: Repositories) : UseCase() {
        class Success(val overdueItems: Map<DateTimeDate, List<UIScheduledItem>>,
                      val unknownDate: List<UIScheduledItem>,
                      val backlogThisWeek: List<UIScheduledItem>,
                      val backlogThisMonth: List<UIScheduledItem>) : SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A local holder for the four parts, used only to carry them out of the scope.
                class NeedAttentionData(val overdueItems: Map<DateTimeDate, List<UnfinishedBlock>>,
                                        val unknownDate: List<UIScheduledItem>,
                                        val backlogThisWeek: List<UIScheduledItem>,
                                        val backlogThisMonth: List<UIScheduledItem>)

                // Three parts run as async children while the month part loads on the current
                // coroutine; the scope waits for all of them.
                val data = coroutineScope {
                    /**
                     * Overdue items are fetched without resolving them, grouped by date into
                     * unfinished blocks.
                     */
                    val unfinished = async { GetUnfinishedScheduledItemsForRescheduling(repositories).runForNoOverdueResolution() }
                    val unknown = async { unknownDeferred() }
                    val week = async { weekDeferred() }
                    val month = loadMonthScheduledItems()
                    NeedAttentionData(
                            overdueItems = unfinished.await(),
                            unknownDate = unknown.await(),
                            backlogThisWeek = week.await(),
                            backlogThisMonth = month
                    )
                }
                // Flatten each date's unfinished blocks into their scheduled items
                Success(data.overdueItems.mapValues { (_, dateBlocks) ->
                    dateBlocks.flatMap { block ->
                        block.items.map { it.item }
                    }
                }, data.unknownDate, data.backlogThisWeek, data.backlogThisMonth)
            }
        }
    }


    /**
     * Returns the same unfinished query as the need-attention load, but keeps the blocks per date
     * instead of flattening them.
     */
    class LoadPastUnfinishedScheduledItems(val repositories: Repositories) : UseCase() {
        class Success(val dateMap: Map<DateTimeDate, List<UnfinishedBlock>>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val dates = GetUnfinishedScheduledItemsForRescheduling(repositories).runForNoOverdueResolution()
                Success(dates)
            }
        }
    }

    class LoadRangePlan(val range: DateRange, val repositories: Repositories) : UseCase() {
        class Success(val range: DateRange, val plan: Map<DateTimeDate, DayPlan>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Plans are keyed by their date; if two plans share a date, the later one wins.
                val days = GetDayPlan(repositories).runForRange(range).associateBy {
                    it.date
                }
                Success(range, days)
            }
        }
    }

    class LoadWeekPlan(val week: DateTimeWeek, val repositories: Repositories) : UseCase() {

        class Success(val plan: WeekPlan) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The week plan comes whole from the day plan operation.
                val plan = GetDayPlan(repositories).runForWeek(week)
                Success(plan)
            }
        }
    }

    /**
     * Moves a block's plan from one date to another, with an optional target range and index.
     */
    class MoveDayBlockPlan(
            val originalDate: DateTimeDate,
            val targetDate: DateTimeDate,
            val targetRange: TimeOfDayRange?,
            val blockInfo: String,
            val index: Int?,
            val repositories: Repositories
    ) : UseCase() {

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * The body is executeBody; its exceptions become Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { executeBody() }

    }

    class MoveScheduledItem(
            val identifier: ScheduledItemIdentifier,
            val date: DateTimeDate?,
            val schedulingDate: SchedulingDate,
            val span: SchedulingSpan?,
            val timeOfDay: TimeOfDay?,
            val skippingDates: List<DateTimeDate>?,
            val repositories: Repositories,
            val state: CompletableItemState?,
            val notificationScheduler: NotificationScheduler,
            val event: Event? = null
    ) : UseCase() {

        class Success(val item: UIScheduledItem, val removeBlockSuggestion: RemoveBlockSuggestion?, val event: Event?) : SuccessResult

        data object InvalidSpan : UseCaseResult

        class ExternalCalendarReadOnly(val item: ScheduledItemIdentifier): UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // All inputs are handed to the move operation unchanged; the optional event is not
            // passed in and only comes back in Success.
            val move = MoveScheduledItemOperation(identifier, date, schedulingDate, span, timeOfDay, skippingDates, repositories, state, notificationScheduler)
            val result = move.run()

            // Each outcome of the move maps to its own result; a null outcome ends the body with
            // null.
            when (result) {
                null -> null

                // A read-only external calendar gives a distinct result carrying the identifier.
                MoveScheduledItemResult.GoogleCalendarReadOnly -> ExternalCalendarReadOnly(identifier)

                is MoveScheduledItemResult.Success -> {
                    val success = Success(result.item, result.removeBlockSuggestion, event)
                    // The change is announced only for a successful move, after the Success is
                    // built.
                    notifyDatabaseChanged(result.updateEntityResult)
                    success
                }

                is MoveScheduledItemResult.InvalidSpan -> InvalidSpan
            }
        }
    }

    class RemoveDayBlockPlan(
            val date: DateTimeDate,
            val blockInfo: String,
            val index: Int?,
            val repositories: Repositories
    ) : UseCase() {

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Removes the plan of the block on the date, with the index choosing which plan of
            // that block.
            val move = RemoveDayBlockPlanOperation(date, blockInfo, index, repositories)
            move.run()
            // Day items and scheduled items are announced as changed after the removal.
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success
        }

    }

    class RequestAccessToAppleCalendars(
            val repositories: Repositories
    ) : UIUseCase() {

        class Success(val granted: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Asks the platform for calendar and reminder access and stores the answer, even when
            // access is denied.
            val granted = repositories.appleCalendarsAndReminders.requestAccess()
            repositories.preferences.setAppleCalendars(granted)
            // The preferences update is fired with the changed key so listeners can reload that
            // setting.
            EventBus.fire(PreferencesUpdated(listOf("appleCalendars")))
            Success(granted)
        }

    }

    /**
     * Reschedules past unfinished planner items, reporting progress as a flow.
     */
    class ReschedulePastUnfinishedPlannerItems(
            val repositories: Repositories,
            val notificationScheduler: NotificationScheduler,
            val notificationHelper: NotificationHelper
    ) : UseCase() {

        data object Started: UseCaseResult
        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            /**
             * The flow collector and this use case are handed to the helper, which does all the
             * emitting.
             */
            rescheduleUnfinishedPlannerItems(this, this@ReschedulePastUnfinishedPlannerItems)
        }.catchToError { Error(it) }


        // Marks the item as completed, leaving the fourth operation argument at its default. Not a
        // user action, so no completion actions are dispatched.
        internal suspend fun markAsDone(item: UIScheduledItem) {
            // The null third argument sets no end date for the completion.
            UpdateScheduledItemStateOperation(
                    item.identifier, CompletableItemState.Ended.Completed, null,
                    repositories = repositories,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper,
                    dispatchCompletionActions = false
            ).run()
        }

    }

    /**
     * Sets the completion state of the given planner items and reports
     * its progress as a flow of results.
     */
    class SetCompletionStateForPlannerItems(
        val items: List<String>,
        val toState: CompletableItemState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper
    ) : UseCase() {
        /**
         * Started is emitted first, then every listed item is updated before Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)

            // Ids that are not found or are not planner items are dropped.
            val planners = items.mapNotNull {
                repositories.scheduledItems.getItemCast<ScheduledItem.Planner>(it)
            }

            val results = planners.mapNotNull { planner ->
                val identifier = planner.identifier
                // Items are updated one at a time; an update that yields null is left out of the
                // results.
                val markAsDoneResult: MarkScheduledItemAsDoneResult? = UpdateScheduledItemStateOperation(identifier, toState, null,
                    repositories = repositories, notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper).run()

                markAsDoneResult
            }

            // The update results are joined so a single notification covers all changed items.
            notifyDatabaseChanged(results.map { it.updateDatabaseResult }.join())

            // Success carries no count, so the caller cannot tell how many items changed.
            emit(Success)

        }.catchToError { Error(it) }
        data object Started : UseCaseResult

        object Success : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    class SetThemesForDateQuick(
        val themes: List<String>,
        val dates: List<DateTimeDate>,
        val addToExcludedThemes: List<String>,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Theme ids with no stored info are dropped.
            val themeInfos = themes.mapNotNull {
                repositories.dayThemeInfos.getItem(it)
            }

            // Dates without a persisted structure contribute no themes.
            val existingDayStructures = dates.mapNotNull { date ->
                GetPersistedDayStructure(repositories).runForDate(date)
            }

            // Themes already set or excluded on the chosen dates stay excluded in the new structure
            val existingStructureThemes = existingDayStructures.flatMap { structure -> structure.themes + structure.excludedThemes }

            // With theme A set and B excluded on a date and addToExcludedThemes [B, C], the
            // excluded list becomes [A, B, C].
            val excludedThemes = (existingStructureThemes + addToExcludedThemes).distinct()

            // The blocks are the combined blocks of the chosen themes.
            val dayStructure = DayStructure(
                themeInfos.map { it.id },
                themeInfos.combinedDayBlocks(),
                excludedThemes,
                emptyList(),
                0
            )
            // The same structure is applied to every date, then both item models are announced as
            // changed.
            operation.planning.ApplyDayStructureToDays(dayStructure, dates, repositories).run()
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success(dates)
        }

        class Error(error: Throwable) : ErrorResult(error)

        data class Success(val dates: List<DateTimeDate>) : SuccessResult
    }
}
