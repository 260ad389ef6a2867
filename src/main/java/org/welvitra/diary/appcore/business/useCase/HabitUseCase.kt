/*
 * Runs the habit use cases: creating, editing, pausing and ending habits, changing record
 * completions and goals, adding subtasks from collections, moving scheduler slots between
 * subtasks, and loading records and planner items for display. Each nested class takes its inputs
 * and a Repositories, and its executeAsFlow returns a Flow of UseCaseResult. Most wrap their body
 * in useCaseFlow with an Error factory; the rest build a flow directly, some emit Started first,
 * and route exceptions through catchToError. Writes go through operations whose UpdateEntityResult
 * values are merged with + and passed to notifyDatabaseChanged, or are announced through EventBus,
 * so observers refresh after each write.
 */
package org.welvitra.diary.appcore.business.useCase

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.embedding.toEmbeddingParent

import org.welvitra.diary.core.data.Repositories
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.entityData.EmbeddingData
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.embedding.SaveEmbedding
import operation.habit.SaveHabitRecord
import operation.relationship.SaveSubtaskLink
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import component.architecture.catchToError
import entity.CompletableItemInfo
import entity.entityData.HabitData
import entity.entityData.SchedulerData
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.dateScheduler.SchedulingDate
import entity.support.toItem
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit
import kotlinx.coroutines.flow.flow
import operation.UpdateEntityResult
import operation.habit.SaveHabit
import operation.join
import operation.subtask.AddSubtasks
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import utils.NonEmptyList
import operation.scheduler.RebindSchedulerSlotSubtask
import entity.Habit
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.updateByData
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.operation.SaveEntityBasic
import business.data.search.OrganizerFilter
import entity.ScheduledItem
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.ui.UIScheduledItem
import entity.support.ui.allPlannerItems
import entity.support.ui.toUIPlannerItem
import operation.scheduler.GetDayPlan
import operation.scheduler.getAnticipatedItem
import entity.Note
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecordsOfHabitsInPauseRangeToday
import org.welvitra.diary.core.component.DateRange
import entity.HabitRecord
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.data.repository.OldQuerySpec
import component.pastFutureCalendar.PastFutureCalendarDate
import entity.Scheduler
import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import operation.scheduler.GetScheduledItemsOfRange
import operation.scheduler.GetSchedulersAndAnticipatedMonthPlanOfParent
import operation.timeline.GetTimelineItemDays
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.QueryBuilder
import value.ScheduledItemInfo
import value.organizersOrEmpty
import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent
import org.welvitra.diary.core.component.architecture.Event
import entity.support.calendarPin.CalendarItemState
import operation.scheduler.SaveScheduledItem
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.appcore.entity.habit.HabitState
import entity.support.calendarPin.toInactive
import operation.scheduler.SaveScheduler

/**
 * Returns the order value for placing a new subtask before all existing children of
 * [parent]: the minimum `order` of the parent's subtask nodes minus 1, or `0.0`
 * if the parent has no children.
 */
private suspend fun nextOrderUnder(parent: Item<out Entity>, repositories: Repositories): Double {
    val children = repositories.embeddings.queryCast<Embedding.SubtaskNode>(
        QuerySpec.subtaskNodesOfParent(parent.toEmbeddingParent())
    )
    // For children at orders 3.0 and 7.5 the minimum is 3.0 and the result is 2.0, which is below
    // every existing child. Callers that add several nodes step down from this value themselves.
    return if (children.isEmpty()) 0.0
    else children.minOf { it.order } - 1.0
}

/**
 * Groups the habit use cases, so that callers name them as HabitUseCase.X; the class itself holds
 * no state.
 */
class HabitUseCase {

    /**
     * Adds completions to the habit record of one date. The count is added to the stored value
     * rather than replacing it, unlike SetCompletionsForRecord.
     */
    class AddCompletionsForRecord(
            val habit: String,
            val date: DateTimeDate,
            val completions: Double,
            val repositories: Repositories
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // When the operation gives no record for this habit id, the body returns null
                // instead of Success.
                val record = GetHabitRecordForDateOrMakeNew(date, repositories).runWithHabitId(habit) ?: return@useCaseFlow null
                val updated = record.update(repositories) {
                    // Adds on top of the stored count: a record at 2.0 with completions 1.5
                    // becomes 3.5, and a negative value lowers it. The qualified this is needed
                    // because the update block's receiver also has a completions property.
                    completions += this@AddCompletionsForRecord.completions
                }
                // The record is saved first and only then is the save result announced, so
                // listeners refresh after the write.
                val result = SaveHabitRecord(updated, null, repositories).run()

                notifyDatabaseChanged(result)

                return@useCaseFlow Success
            }
        }
    }

    /**
     * Creates one habit subtask from a collection item, puts it under the habit or under
     * parentOverride, and links it back to the collection item.
     */
    class AddCollectionItemAsHabitSubtask(
            val habitId: String,
            val collectionItemId: String,
            val parentOverride: Item<Entity>? = null,
            val orderAfter: Double? = null,
            val repositories: Repositories
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The habit must exist even when a parent override is given
                val habit = repositories.habits.getItem(habitId) ?: return@useCaseFlow null
                // parentOverride, when given, replaces the habit as the parent of the new subtask.
                val parentItem = parentOverride ?: habit.toItem()
                val collectionItem = repositories.embeddings.getItemCast<Embedding.CollectionItem>(collectionItemId) ?: return@useCaseFlow null
                // The order is computed even when orderAfter is given, but orderAfter takes
                // precedence at the call below.
                val order = nextOrderUnder(parentItem, repositories)

                // With children at 4.0 and 6.0 and no orderAfter, the subtask gets 3.0; with
                // orderAfter = 10.0 it gets 10.0 whatever the siblings hold.
                saveSubtaskAndLink(parentItem, collectionItem, orderAfter ?: order)

                Success
            }
        }

        /**
         * Saves the subtask embedding, then the link from it to the collection item. The link
         * needs the saved subtask's id, so the two saves cannot swap places, and both results are
         * announced together.
         */
        private suspend fun saveSubtaskAndLink(parentItem: Item<Entity>, collectionItem: Embedding.CollectionItem, order: Double) {
            // The cast narrows the built entity to the habit subtask type; any other type would
            // throw ClassCastException here.
            val subtask = EmbeddingData.subtaskNodeHabit(parentItem, collectionItem.title, order)
                    .toEntity(null, repositories) as Embedding.SubtaskNode.Subtask.Habit
            val result = SaveEmbedding(subtask, repositories).run()

            val linkResult = SaveSubtaskLink(subtask.id, collectionItem.toItem(), repositories).run()

            notifyDatabaseChanged(result + linkResult)
        }
    }

    /**
     * Creates a habit together with its first subtasks, its collection item links and one
     * scheduler per given SchedulerData, then returns the habit in UI form. In collectionItemLinks
     * each key is a subtask id and each value is a collection item id.
     */
    class AddNew(val data: HabitData, val id: String, val schedulers: NonEmptyList<SchedulerData>,
                 val pendingSubtasks: List<CompletableItemInfo>, val collectionItemLinks: Map<String, String> = mapOf(), val repositories: Repositories) : UseCase() {
        class Success(val habit: UIHabit): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The habit is built under the caller's id and saved first, since the subtasks,
                // links and schedulers below are attached to it.
                val habit = data.toEntity(id, repositories)
                val habitDbResult = SaveHabit(habit, repositories).run()
                val subtasksDbResult = if (pendingSubtasks.isNotEmpty()) {
                    // AddSubtasks attaches the pending subtasks to the new habit; only its
                    // updateResult is kept for the combined notification.
                    AddSubtasks(habit.toItem(), pendingSubtasks, null, repositories).run().updateResult
                } else UpdateEntityResult.empty()
                // Each entry links the subtask whose id is the key to the collection item whose id
                // is the value, and the per-link results are merged with join.
                val linksDbResult = if (collectionItemLinks.isNotEmpty()) {
                    (collectionItemLinks.entries.toList().map { entry ->
                        SaveSubtaskLink(entry.key, entry.value.toItem(EmbeddingModel), repositories).run()
                    }).join()
                } else UpdateEntityResult.empty()
                // Schedulers are saved straight through repositories.schedulers, whose return
                // value is not kept. This hand-built result naming SchedulerModel makes the
                // combined notification cover them.
                val schedulersResult = UpdateEntityResult(updatedDatabase = listOf(SchedulerModel))
                // Each scheduler starts from its next pending instance, or today when none is pending
                schedulers.forEach { schedulerData ->
                    val repeat = schedulerData.repeat
                    val nextDate = schedulerData.state.nextInstanceDateOrNull ?: (SchedulingDate.today() as SchedulingDate.Date)
                    // The scheduler is built for the new habit from the given item info, repeat
                    // and start date.
                    val scheduler = SchedulerData.forParent(habit, schedulerData.itemInfo, repeat, nextDate).toEntity(null, repositories)
                    repositories.schedulers.save(scheduler)
                }
                // All four results are merged into one, so listeners get a single database change
                // notice after every write.
                val dbResult = habitDbResult + subtasksDbResult + linksDbResult + schedulersResult
                dbResult.notifyDatabaseChanged()
                // The habit is converted for display only after all writes have run.
                val uiHabit = habit.toUIHabit(repositories, false)
                Success(uiHabit)
            }
        }
    }

    /**
     * Adds subtasks from a collection and advances the scheduler slot:
     *   1. saves one habit subtask per picked collection item, one after
     *      another, each with a descending order under the parent,
     *   2. RebindSchedulerSlotSubtask(currentSubtask → first new subtask)
     *      — swap the slot pointer so the current subtask drops out of
     *      the slot and the first new one takes its place.
     *
     * If no subtask was created, step 2 is skipped and NoSubtaskCreated
     * is returned.
     */
    class AddSubtasksFromCollectionAndAdvanceSlot(
        val habitId: String,
        val sectionId: String?,
        val schedulerId: String,
        val currentSubtaskId: String,
        val pickedCollectionItemIds: List<String>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Emitted once the pick list has passed the empty check and before any write.
         */
        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                /**
                 * An empty pick list is rejected with Error before Started, so callers see no
                 * Started in that case.
                 */
                if (pickedCollectionItemIds.isEmpty()) {
                    emit(Error(IllegalArgumentException("pickedCollectionItemIds must not be empty")))
                    return@flow
                }
                // Subtasks go under the section when one is given, otherwise under the habit itself
                val parentItem = sectionId?.toItem(EmbeddingModel) ?: habitId.toItem(HabitModel)
                emit(Started)
                /**
                 * buildChain does all the writes, and its outcome is the flow's last value:
                 * Success, NoSubtaskCreated, NoSlotMatched or an Error. Thrown exceptions go to
                 * catchToError.
                 */
                emit(buildChain(parentItem))
            }).catchToError({ Error(it) })


        /**
         * Mirrors the rebind operation's result of the same name; the new subtasks are already
         * saved by the time it is returned.
         */
        object NoSlotMatched : SuccessResult

        /**
         * Returned when every picked collection item was missing, so no rebind was tried.
         */
        object NoSubtaskCreated : SuccessResult

        /**
         * firstNewSubtaskId is the subtask that the scheduler slot was rebound to.
         */
        class Success(val firstNewSubtaskId: String) : SuccessResult

        private suspend fun buildChain(parentItem: Item<out Entity>): UseCaseResult {
            // The base order is read once, before any save, and each pick steps down by its index.
            // With base 1.0 and three picks the orders are 1.0, 0.0 and -1.0, all below the
            // existing children.
            val order = nextOrderUnder(parentItem, repositories)
            val results = pickedCollectionItemIds.mapIndexed { offset, id ->
                id to order - offset
            }.map { (id, itemOrder) ->
                saveOneSubtask(id, parentItem, itemOrder)
            }
            return advanceSlot(results)
        }

        private suspend fun saveOneSubtask(
            collectionItemId: String,
            parentItem: Item<out Entity>,
            order: Double
        ): Pair<String, UpdateEntityResult> {
            // A missing collection item gives an empty id and an empty result; advanceSlot skips
            // such entries when it picks the first new subtask.
            val collectionItem = repositories.embeddings
                .getItemCast<Embedding.CollectionItem>(collectionItemId)
                ?: return "" to UpdateEntityResult.empty()  // skip missing collection items
            // Create the habit subtask, then link it to the collection item it came from.
            val data = EmbeddingData.subtaskNodeHabit(
                parent = parentItem,
                title = collectionItem.title,
                order = order
            )
            val subtask = data.toEntity(null, repositories) as Embedding.SubtaskNode.Subtask.Habit
            val subtaskResult = SaveEmbedding(subtask, repositories).run()
            // The link is written second because it needs the id of the subtask just saved.
            val linkResult = SaveSubtaskLink(subtask.id, collectionItem.toItem(), repositories).run()
            val combined = subtaskResult + linkResult
            // Each subtask is announced as soon as it and its link are saved, rather than once for
            // the whole batch.
            notifyDatabaseChanged(combined)
            return subtask.id to combined
        }

        private suspend fun advanceSlot(
            newSubtaskResults: List<Pair<String, UpdateEntityResult>>
        ): UseCaseResult {
            // The first non-empty id belongs to the first picked item that existed; if every item
            // was missing the chain stops here.
            val firstNewId = newSubtaskResults.firstOrNull { it.first.isNotEmpty() }?.first
                ?: return NoSubtaskCreated
            // Only the first new subtask is bound to the slot; the others are saved under the
            // parent but not bound here.
            val rebindResult = RebindSchedulerSlotSubtask(
                schedulerId = schedulerId,
                currentSubtaskId = currentSubtaskId,
                nextSubtaskId = firstNewId,
                repositories = repositories
            ).run()
            // Each rebind outcome maps to a result of this use case. NotSingleTimeframe and
            // NotFound become Error values that are returned, not thrown, so catchToError never
            // sees them.
            return when (rebindResult) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success(firstNewId)
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe ->
                    Error(IllegalStateException("MultipleTimeframes not supported for rotation"))
                RebindSchedulerSlotSubtask.Result.NotFound ->
                    Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
        }
    }

    /**
     * Edits a habit by passing its stored data through the edit lambda and rebuilding the entity
     * from the result.
     */
    class Edit(val habit: String, val repositories: Repositories, val edit: HabitData.() -> HabitData) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        // Yields no result when the habit does not exist
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habit = repositories.getHabit(this@Edit.habit)
            habit?.let {
                val data = it.toData().run(edit)
                // HabitFactory rebuilds the entity under the same id with the repository's
                // encryption setting, and SaveHabit then writes it.
                val updatedHabit = HabitFactory.fromData(data, this@Edit.habit, repositories.shouldEncrypt).run {
                    SaveHabit(this, repositories)
                }.run()
                notifyDatabaseChanged(updatedHabit)
                // Besides the database notice, listeners of this particular habit item are told
                // directly.
                EventBus.notifyItemChanged(this@Edit.habit.toItem(HabitModel))
                Success
            }
        }
    }

    /**
     * Removes a habit's pause by saving a copy with pauseRange set to null and its metadata marked
     * as changed.
     */
    data class ClearPause(val habit: Habit, val repositories: Repositories) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            habit.copy(
                    metaData = habit.metaData.changed(repositories.shouldEncrypt),
                    pauseRange = null
            ).run {
                // SaveEntityBasic writes the copy; its result is not used for a database notice,
                // so the two EventBus calls below do the announcing.
                SaveEntityBasic(this, repositories)
            }.run()
            EventBus.notifyItemChanged(habit)
            // TimelineRecordModel is announced alongside the habit item, as Pause also does.
            EventBus.notifyDatabaseChanged(TimelineRecordModel)
            Success
        }
    }

    /**
     * Marks the current slot subtask completed, if it exists and is not already completed, then
     * rebinds the scheduler slot to nextSubtaskId.
     */
    class AdvanceSlotLinkedSubtask(
        val schedulerId: String,
        val currentSubtaskId: String,
        val nextSubtaskId: String,
        val repositories: Repositories
    ) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
        object NoSlotMatched : SuccessResult
        object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // Started comes before any write.
            emit(Started)
            // mark current subtask completed
            val existing = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(currentSubtaskId)
            // A missing or already completed subtask is left as it is, but the rebind below still
            // runs.
            if (existing != null && existing.state !is CompletableItemState.Ended.Completed) {
                val done = existing.updateByData(repositories.shouldEncrypt) {
                    (this as EmbeddingData).completableItemState = CompletableItemState.Ended.Completed
                }
                SaveEmbedding(done, repositories).run().run {
                    notifyDatabaseChanged(this)
                }
                // Listeners of the subtask's parent entity are told that its embeddings changed.
                EventBus.notifyEmbeddingsChangedForParent(existing.parent.entity.id)
            }
            val outcome = RebindSchedulerSlotSubtask(schedulerId, currentSubtaskId, nextSubtaskId, repositories).run()
            // NotSingleTimeframe and NotFound become Error results that are emitted, not thrown;
            // only exceptions reach catchToError.
            val result: UseCaseResult = when (outcome) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe -> Error(IllegalStateException("MultipleTimeframes not supported for rotation"))
                RebindSchedulerSlotSubtask.Result.NotFound -> Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
            emit(result)
        }.catchToError { Error(it) }
    }

    /**
     * Loads the habit reminders of one date through the operation of the same name and returns
     * them with the request's date, filter and loadAll echoed back.
     */
    class GetDateHabitReminders(val date: DateTimeDate,
                                val filter: OrganizerFilter?,
                                val loadAll: Boolean,
                                val repositories: Repositories) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val date: DateTimeDate,
                      val scheduled: List<UIScheduledItem.Planner>,
                      val notScheduled: List<UIScheduledItem.Planner>,
                      val scheduledHabitIds: List<String>,
                      val filter: OrganizerFilter?,
                      val loadAll: Boolean): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val result = operation.habit.GetDateHabitReminders(date, filter, loadAll, repositories).run()
            // scheduled, notScheduled and scheduledHabitIds are passed through unchanged from the
            // operation's result.
            Success(date, result.scheduled, result.notScheduled, result.scheduledHabitIds, filter, loadAll)
        }

    }

    /**
     * Finds the planner items that the habit's schedulers would produce on a date but that the
     * day's plan does not yet hold.
     */
    class GetPlannerItemToAddFromUnscheduledSchedulers(val habit: String, val date: DateTimeDate,
                                                       val repositories: Repositories): UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        class Success(val habit: String, val date: DateTimeDate,
                      val plannerItems: List<UIScheduledItem.Planner>): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val plan = GetDayPlan(repositories).runForDate(date)
            // These are the scheduler ids of every planner item already in the day plan. Items
            // without instance info are dropped, and distinct removes repeats.
            val scheduleIds = plan.calendar.allPlannerItems.mapNotNull { it.instanceInfo?.scheduler }.distinct()
            val allSchedulers = repositories.schedulers.query(QuerySpec.habitSchedulers(habit))
            // Schedulers of the habit that have no item in the day's plan yet
            val unscheduled = allSchedulers.filter {
                !scheduleIds.contains(it.id)
            }
            // Each remaining scheduler yields its anticipated item for the date, or none. If the
            // habit has schedulers A, B and C and the plan holds items from A only, items are
            // anticipated for B and C.
            val result = unscheduled.mapNotNull {
                it.getAnticipatedItem(AnticipatingItemDate(date), repositories)?.let { item ->
                    (item as ScheduledItem.Planner).toUIPlannerItem(repositories, false)
                }
            }
            Success(habit, date, result)
        }
    }

    /**
     * Loads one habit by id and returns it in UI form with its editable data, or NotExist when no
     * habit has that id.
     */
    data class Load(val id: String, val repositories: Repositories): UseCase() {

        class Success(val uiHabit: UIHabit, val data: HabitData): SuccessResult

        object NotExist : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            repositories.habits.getItem(id)?.let {
                Success(it.toUIHabit(repositories), it.toData())
            } ?: NotExist
        }

    }

    class LoadSubtaskRotationData(
        val habitId: String,
        val currentSubtaskId: String,
        val schedulerId: String,
        val repositories: Repositories
    ): UseCase() {
        object NotFound: SuccessResult
        class Success(
            val currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
            val nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
            val sectionPath :List<UIItem.Valid<Embedding>>,
            val linkedCollections: List<UIItem.Valid<Note.Collection>>,
            val currentScheduledItem: UIScheduledItem.Planner?,
            val nextSubtaskFromCollection: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // NotFound is a SuccessResult given when the operation returns null; otherwise the
            // operation's fields are copied into Success unchanged.
            operation.habit.LoadSubtaskRotationData(habitId, currentSubtaskId, repositories, schedulerId).run()?.let {
                Success(it.currentSubtask, it.nextSubtask, it.sectionPath, it.linkedCollections, it.currentScheduledItem, it.nextSubtaskFromCollection)
            } ?: NotFound
        }

    }

    /**
     * Sets or clears a habit's pause range, then runs DeleteHabitRecordsOfHabitsInPauseRangeToday
     * and announces the change.
     */
    data class Pause(
        val habit: String,
        val range: DateRange?,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habit = repositories.getHabit(this.habit) ?: return@useCaseFlow null
            SaveEntityBasic(
                HabitFactory.fromData(
                    habit.toData().copy(pauseRange = range?.excludePastDaysOrNull()),
                    habit.id,
                    repositories.shouldEncrypt
                ),
                repositories
            ).run()
            // Runs after the save, so it reads the habit with its new pause range. It is given no
            // habit id, only the repositories.
            DeleteHabitRecordsOfHabitsInPauseRangeToday(repositories).run()
            EventBus.notifyItemChanged(habit)
            EventBus.notifyDatabaseChanged(TimelineRecordModel)
            Success
        }
    }

    /**
     * Runs a habit query with the older query spec and converts the matches to UIHabit values.
     */
    data class QueryHabits(
            val querySpec: OldQuerySpec,
            val oldResult: List<UIHabit>,
            val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habits = repositories.habits.queryDeprecated(querySpec)
            // coroutineScope suspends until every coroutine started inside it has finished, so
            // Success holds the complete conversion.
            val uiHabits = coroutineScope {
                with(QueryHabitsUiHabits(habits, this@QueryHabits)) { invoke() }
            }
            Success(
                    result = uiHabits,
                    query = querySpec,
            )
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val result: List<UIHabit>, val query: OldQuerySpec) : SuccessResult
    }

    //HABIT DETAIL
    data class QueryRecordsForHeatmap(
            val habitId: String,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Records of the current calendar year, keyed by the day they were consumed
            val today = DateTimeDate()
            // DateTimeDate takes day, month and year here, so the range spans 1 January to 31
            // December of today's year.
            val range = DateRange(DateTimeDate(1, 1, today.year), DateTimeDate(31, 12, today.year))
            val records = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habitId, range))
            Success(
                    records.associateBy { it.dateConsume }
            )
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val records: Map<DateTimeDate, HabitRecord>) : SuccessResult
    }

    /**
     * Gathers the month data for one habit: its records by day, calendar days built from timeline
     * and planner items tied to the habit, the anticipated plan content and the habit's
     * schedulers.
     */
    data class QueryRecordsForMonth(
        val habitId: String,
        val month: DateTimeMonth,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
            { Error(it) },
            {
                val item = habitId.toItem(HabitModel)
                // The month's records are read with the older query builder and converted; records
                // whose conversion gives null are dropped.
                val records = repositories.habitRecords
                    .queryDeprecated(QueryBuilder.habitRecordsOfHabitOfMonth(habitId, month))
                val uiRecords = records.mapNotNull { it.toUIHabitRecord(repositories) }
                // Planner items organized by this habit or reminding of its records
                val plannerItems = GetScheduledItemsOfRange(month.dateRange(), repositories)
                    .runForUIPlannerItems { scheduler ->
                        val itemInfo = scheduler.itemInfo
                        // A scheduler counts when the habit is among its item's organizers, or
                        // when its item is a habit record reminder for this habit id.
                        itemInfo.organizersOrEmpty.contains(item) ||
                                (itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord && itemInfo.habit == habitId)
                    }
                // Reads the timeline records organized by the habit between the month's first and
                // last day.
                val timeline = GetTimelineItemDays(
                    QuerySpec.timelineRecord(OrganizerFilter.and(item), month.firstDay, month.lastDay),
                    repositories,
                    false,
                    true
                ).run()
                // Returns the habit's schedulers and the plan they are expected to produce for the
                // month; the scheduler ids feed the day filter below.
                val (schedulers, anticipatedContent) =
                    GetSchedulersAndAnticipatedMonthPlanOfParent(item, month, repositories).run()
                val schedulerIds = schedulers.map { it.id }
                Success(
                    month,
                    uiRecords.associateBy { it.entity.dateConsume },
                    PastFutureCalendarDate.fromTimelineAndPlanner(timeline.days, plannerItems) { scheduledItem ->
                        scheduledItem.entity.allOrganizers.contains(item) ||
                                schedulerIds.contains(scheduledItem.instanceInfo?.scheduler)
                    },
                    anticipatedContent,
                    schedulers
                )
            }
        )

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
            val month: DateTimeMonth,
            val dayOfMonthHabitRecords: Map<DateTimeDate, UIHabitRecord>,
            val monthContent: List<PastFutureCalendarDate.Organizers>,
            val monthAnticipatedContent: Map<DateTimeDate, List<UIScheduledItem>>,
            val schedulers: List<Scheduler>
        ) : SuccessResult
    }

    /**
     * Schedules the habit's anticipated planner item for a date when the habit has exactly one
     * scheduler; otherwise it reports why nothing was scheduled.
     */
    class ScheduleHabit(val habit: String, val date: DateTimeDate, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val schedulers = repositories.schedulers.query(QuerySpec.habitSchedulers(habit))
            // Zero schedulers gives NoScheduler, one scheduler leads to a scheduling attempt, and
            // two or more give HasMultipleSchedulersOrAlreadyScheduledAll.
            when (schedulers.size) {
                // If the habit itself is gone, getUIHabit gives null and the flow ends without
                // emitting anything.
                0 -> getUIHabit()?.let {
                    emit(NoScheduler(it))
                } ?: return@flow
                1 -> {
                    val scheduler = schedulers[0]
                    // null means the only scheduler produces nothing on that date, and that case
                    // is reported as NoScheduler.
                    val item = scheduler.getAnticipatedItem(AnticipatingItemDate(date), repositories)
                    if (item != null) {
                        // Only schedule when the anticipated item is not already in effect
                        val itemEntity = repositories.scheduledItems.getItem(item.id)
                        // itemEntity is null when the item was never stored, and that case also
                        // passes this check and gets saved.
                        if (itemEntity?.state !is CalendarItemState.InEffect) {
                            SaveScheduledItem(item, repositories).run().notifyDatabaseChanged()
                            // The cast assumes that the anticipated item is a planner item.
                            emit(Success((item as ScheduledItem.Planner).toUIPlannerItem(repositories, false)))
                        } else {
                            getUIHabit()?.let {
                                emit(HasMultipleSchedulersOrAlreadyScheduledAll(it, date))
                            } ?: return@flow
                        }

                    } else {
                        getUIHabit()?.let {
                            emit(NoScheduler(it))
                        } ?: return@flow
                    }
                }
                else -> getUIHabit()?.let {
                    emit(HasMultipleSchedulersOrAlreadyScheduledAll(it, date))
                } ?: return@flow
            }
        }.catchToError { Error(it) }

        /**
         * Reads the habit afresh and converts it for display; the result is null when no habit has
         * this id.
         */
        private suspend fun getUIHabit(): UIHabit? {
            return repositories.getHabit(habit)?.toUIHabit(repositories, false)
        }

        class Success(val item: UIScheduledItem.Planner) : SuccessResult

        class NoScheduler(val habit: UIHabit) : UseCaseResult

        class HasMultipleSchedulersOrAlreadyScheduledAll(val habit: UIHabit, val date: DateTimeDate) : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Builds a habit from data under the given id, or with no id, saves it and returns it in UI
     * form together with the data and the caller's event.
     */
    data class Save(val data: HabitData, val id: String?, val repositories: Repositories, val event: Event?): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            // With id null the factory gets no id, and the item notice below is then skipped.
            val habit = HabitFactory.fromData(data, id, repositories.shouldEncrypt)

            val operation = SaveHabit(habit, repositories)
            operation.run()
            val uiHabit = habit.toUIHabit(repositories)

            // A ScheduleNotificationsRequestEvent is fired after every save, whatever changed.
            EventBus.fire(ScheduleNotificationsRequestEvent)
            // Only an existing id gets an item change notice; the timeline notice below is sent in
            // both cases.
            id?.let {
                it.toItem(HabitModel)?.let { item -> EventBus.notifyItemsChanged(item) }
            }
            EventBus.notifyDatabaseChanged(TimelineRecordModel)

            // event is handed back unchanged in Success.
            emit(Success(uiHabit, data, event))
        }.catchToError { Error(it) }

        object Started: UseCaseResult
        class Success(val ui: UIHabit, val data: HabitData, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }

    /**
     * Rebinds a scheduler slot from one subtask to another without marking anything completed,
     * unlike AdvanceSlotLinkedSubtask.
     */
    class RebindSlotLinkedSubtask(
        val schedulerId: String,
        val currentSubtaskId: String,
        val nextSubtaskId: String,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val subtask = RebindSchedulerSlotSubtask(
                schedulerId = schedulerId,
                currentSubtaskId = currentSubtaskId,
                nextSubtaskId = nextSubtaskId,
                repositories = repositories
            )
            // Outcomes map as in AdvanceSlotLinkedSubtask, except that the NotSingleTimeframe
            // message says rebind.
            when (subtask.run()) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe ->
                    Error(IllegalStateException("MultipleTimeframes not supported for rebind"))
                RebindSchedulerSlotSubtask.Result.NotFound ->
                    Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
        }

        object Success: SuccessResult
        object NoSlotMatched: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Replaces the completions of a habit's record for a date, where AddCompletionsForRecord adds
     * to them instead.
     */
    class SetCompletionsForRecord(
        val habit: String,
        val date: DateTimeDate,
        val completions: Double,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val record = GetHabitRecordForDateOrMakeNew(date, repositories).runWithHabitId(habit) ?: return@useCaseFlow null

            val updated = record.update(repositories) {
                // Overwrites the stored count: a record at 2.0 set to 5.0 becomes 5.0.
                this.completions = this@SetCompletionsForRecord.completions
            }

            val result = SaveHabitRecord(updated, null, repositories).run()
            result.notifyDatabaseChanged()
            Success
        }
    }

    /**
     * Sets a habit's daily completion goal and, when asked, copies the goal into every stored
     * record of the habit.
     */
    class SetDayCompletionGoal(
        val habit: String,
        val dayCompletionsGoal: Int?,
        val applyToPastRecords: Boolean,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        class Success(val appliedToPastRecords: Boolean): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val goal: DayCompletionsGoal = if (dayCompletionsGoal != null) {
                // A given goal is raised to at least 1, so 0 and -3 both store Constant(1); null
                // means no goal.
                DayCompletionsGoal.Constant(dayCompletionsGoal.coerceAtLeast(1))
            } else {
                DayCompletionsGoal.None
            }

            val habitEntity = repositories.habits.getItem(habit) ?: return@useCaseFlow null
            val result = SaveHabit(
                habitEntity.update(repositories) {
                    dayCompletionsGoal = goal
                },
                repositories
            ).run()

            // The records query has no date range, so every stored record of the habit is updated.
            if (applyToPastRecords) {
                val updatedRecords = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habitEntity.id))
                    .map { record ->
                        record.update(repositories) {
                            /**
                             * A Constant goal writes its value into each record, and None writes
                             * null.
                             */
                            completionsGoal = (goal as? DayCompletionsGoal.Constant)?.goal
                        }
                    }
                // All updated records are saved in a single batch call.
                repositories.habitRecords.save(updatedRecords)
            }

            result.notifyDatabaseChanged()
            Success(applyToPastRecords)
        }
    }

    /**
     * Changes a habit's end condition, and reopens the habit when it had ended and the new
     * condition is a different one that is not Manual.
     */
    class SetEndCondition(
        val habit: String,
        val endCondition: HabitEndCondition,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val habitEntity = repositories.habits.getItem(habit) ?: return@useCaseFlow null
            // For example, an Ended habit switched to a new non-Manual condition is set back to
            // OnGoing with dateEnded cleared. Switching it to Manual, or to the condition it
            // already has, keeps it ended.
            val reopenStateIfEnded = habitEntity.state is HabitState.Ended
                    && endCondition != habitEntity.endCondition
                    && endCondition !is HabitEndCondition.Manual

            val updated = habitEntity.update(repositories) {
                // The qualified this is needed because the update block's receiver also has an
                // endCondition property.
                this.endCondition = this@SetEndCondition.endCondition
                if (reopenStateIfEnded) {
                    state = HabitState.OnGoing
                    dateEnded = null
                }
            }

            val result = SaveHabit(updated, repositories).run()

            result.notifyDatabaseChanged()
            Success
        }
    }

    // Switches a single scheduler to inactive, saves it and notifies the database of the change.
    class StopSingleScheduler(val schedulerId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }){
                // A missing scheduler ends the body with null.
                val scheduler = repositories.schedulers.getItem(schedulerId) ?: return@useCaseFlow null
                //update scheduler
                val updatedScheduler = scheduler.updateByData(repositories.shouldEncrypt){
                    val data = this as SchedulerData
                    // Only the state changes, and toInactive derives the inactive form from the
                    // current state.
                    data.state = data.state.toInactive()
                }
                //save
                val saveResult = SaveScheduler(updatedScheduler, repositories).run()
                notifyDatabaseChanged(saveResult)

                return@useCaseFlow Success
            }
        }

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }
}
