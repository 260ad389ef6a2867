/*
 * Loads everything a recurring planner item notice shows, through a chain of private builders.
 * executeAsFlow fetches the item, buildResult narrows it to a planner item and resolves its
 * scheduler, and both scheduler paths end in buildSuccessFromContext. Only that last step runs
 * LoadSubtaskRotationData, and only when detectHabitContext returned a context, so non-habit items
 * skip the rotation lookup. Apart from its two constructor values the class keeps no state; every
 * lookup goes through the shared repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.Embedding
import entity.Note
import entity.ScheduledItem
import entity.Scheduler
import entity.support.ScheduledItemIdentifier
import entity.support.UIItem
import entity.support.asItem
import entity.support.toUIItem
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.dateScheduler.SchedulingDate
import entity.support.habit.linkedSubtaskId
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem

import kotlinx.coroutines.flow.Flow

import operation.habit.HabitRotationContext
import operation.habit.LoadSubtaskRotationData
import operation.habit.firstHabitSubtaskSnapshotId
import operation.habit.getOwningHabitId

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.component.architecture.UseCase

import value.ScheduledItemInfo

/**
 * Data loading for a recurring planner item notice.
 *
 * Resolves the planner-bound scheduler and detects whether it is a habit-bound item (CalendarSession
 * or Reminder.Regular with a habit subtask snapshot, or Reminder.HabitRecord). If so, loads the
 * rotation data so the user can switch the active subtask. For non-habit schedulers, returns the
 * success payload with `habitContext = null`.
 *
 * A missing scheduler entity is surfaced as a [LoadData.Result.Success] with habitContext null.
 */
sealed class RecurringPlannerItemNoticeUseCase {

    /**
     * Reads the item named by itemIdentifier (converted with asItem) and passes repositories on to
     * every lookup, including the nested LoadSubtaskRotationData.
     */
    class LoadData(
        val itemIdentifier: ScheduledItemIdentifier,
        val repositories: Repositories,
    ) : UseCase() {

        /**
         * Both outcomes are success results; the Error constructor is what executeAsFlow hands to
         * useCaseFlow.
         */
        sealed class Result : SuccessResult {
            /**
             * Returned when the item is absent, is not a Planner, or its UI form is not a Planner.
             */
            object NotFound : Result()
            /**
             * sectionPath and linkedCollections fall back to empty lists and are never null, while
             * currentSubtask and nextSubtask stay null when habitContext is null or the rotation
             * data comes back null.
             */
            data class Success(
                val uiItem: UIScheduledItem.Planner,
                val schedulerUIItem: UIItem.Valid<Scheduler>?,
                val schedulerEntity: Scheduler?,
                val headerTitle: String,
                val habitContext: HabitRotationContext?,
                val currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
                val nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
                val sectionPath: List<UIItem.Valid<Embedding>>,
                val linkedCollections: List<UIItem.Valid<Note.Collection>>,
                val upcomingItemIdentifier: ScheduledItemIdentifier?,
            ) : Result()
        }

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * The nullable cast lets a missing item return NotFound instead of reaching
             * buildResult.
             */
            val item = repositories.getItem(itemIdentifier.asItem) as ScheduledItem?
                ?: return@useCaseFlow Result.NotFound
            buildResult(item)
        }

        private suspend fun buildResult(scheduledItem: ScheduledItem): UseCaseResult {
            // Non-planner scheduled items end as NotFound, the same as a missing item.
            val item = scheduledItem as? ScheduledItem.Planner ?: return Result.NotFound
            // A UI conversion that yields any other subtype also ends as NotFound.
            val ui = item.toUIScheduledItem(repositories, false) as? UIScheduledItem.Planner ?: return Result.NotFound
            // An item without instanceInfo, or whose scheduler id no longer resolves, still gets a
            // Success built from the item alone.
            val schedulerId = item.instanceInfo?.scheduler
                ?: return buildSuccessWithNoScheduler(ui)
            val scheduler = repositories.getScheduler(schedulerId)
                ?: return buildSuccessWithNoScheduler(ui)
            return buildSuccessWithScheduler(ui, item, scheduler)
        }

        /**
         * The header uses the item's own displayingTitle, and no upcoming item is offered, because
         * that needs a scheduler.
         */
        private suspend fun buildSuccessWithNoScheduler(ui: UIScheduledItem.Planner): UseCaseResult =
            buildSuccessFromContext(
                uiItem = ui,
                schedulerUIItem = null,
                schedulerEntity = null,
                headerTitle = ui.displayingTitle,
                habitContext = null,
                upcomingItemIdentifier = null,
            )

        private suspend fun buildSuccessWithScheduler(
            ui: UIScheduledItem.Planner,
            item: ScheduledItem.Planner,
            scheduler: Scheduler,
        ): UseCaseResult {
            val title = ui.displayingTitle
            val schedulerUI = scheduler.toUIItem()
            // Upcoming item points at the scheduler's next exact instance date, if there is one.
            val nextInstance = scheduler.state.nextInstanceDateOrNull
            // Only an Exact date produces an identifier; any other SchedulingDate, or null, leaves
            // upcoming null. Example: scheduler S whose next instance is exactly on date D gives
            // ScheduledItemIdentifier.Auto(S, D).
            val upcoming = (nextInstance as? SchedulingDate.Date.Exact)?.date?.let {
                ScheduledItemIdentifier.Auto(scheduler.id, it)
            }
            val habitContext = detectHabitContext(item, scheduler)
            return buildSuccessFromContext(
                uiItem = ui,
                schedulerUIItem = schedulerUI,
                schedulerEntity = scheduler,
                headerTitle = title,
                habitContext = habitContext,
                upcomingItemIdentifier = upcoming,
            )
        }

        /**
         * Session and regular reminders carry their current subtask themselves, so slotIds stays
         * empty; HabitRecord reminders take habit and slots from the scheduler. Any missing link
         * returns null, which sends the notice down the non-habit path instead of failing.
         */
        private suspend fun detectHabitContext(item: ScheduledItem.Planner, scheduler: Scheduler?): HabitRotationContext? = when {
            item is ScheduledItem.Planner.CalendarSession ||
                item is ScheduledItem.Planner.Reminder.Regular -> {
                val currentSubtask = item.firstHabitSubtaskSnapshotId()
                    ?: return null
                // The snapshot id must resolve to a Habit subtask embedding; otherwise there is no
                // habit to rotate and the result is null.
                val habit = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask.Habit>(currentSubtask)
                    ?: return null
                val habitId = repositories.getOwningHabitId(habit)
                HabitRotationContext(
                    habitId = habitId,
                    currentSubtaskId = currentSubtask,
                    slotIds = emptyList(),
                    schedulerId = scheduler?.id,
                )
            }
            item is ScheduledItem.Planner.Reminder.HabitRecord -> {
                // HabitRecord: habit and slots come from Scheduler.itemInfo.
                val info = scheduler?.itemInfo as? ScheduledItemInfo.Planner.Reminder.HabitRecord
                    ?: return null
                val slots = info.slots
                // The current subtask is the first slot with a linked subtask, and slotIds keeps
                // every linked one in slot order. Example: slots linking [none, A, B] give current
                // A and slotIds [A, B].
                val currentSnap = slots.firstNotNullOfOrNull { it.subtaskBinding.linkedSubtaskId() }
                    ?: return null
                val allSubtaskIds = slots.mapNotNull { it.subtaskBinding.linkedSubtaskId() }
                HabitRotationContext(
                    habitId = info.habit,
                    currentSubtaskId = currentSnap,
                    slotIds = allSubtaskIds,
                    schedulerId = scheduler?.id,
                )
            }
            else -> null
        }

        private suspend fun buildSuccessFromContext(
            uiItem: UIScheduledItem.Planner,
            schedulerUIItem: UIItem.Valid<Scheduler>?,
            schedulerEntity: Scheduler?,
            headerTitle: String,
            habitContext: HabitRotationContext?,
            upcomingItemIdentifier: ScheduledItemIdentifier?,
        ): UseCaseResult {
            // Without a habit context the rotation loader is skipped and every habit field is null
            // or empty.
            if (habitContext == null) {
                return Result.Success(
                    uiItem = uiItem,
                    schedulerUIItem = schedulerUIItem,
                    schedulerEntity = schedulerEntity,
                    headerTitle = headerTitle,
                    habitContext = null,
                    currentSubtask = null,
                    nextSubtask = null,
                    sectionPath = emptyList(),
                    linkedCollections = emptyList(),
                    upcomingItemIdentifier = upcomingItemIdentifier,
                )
            }
            // Only the context's habit, current subtask and scheduler are passed, not slotIds. A
            // null result still gives Success, with the habit fields empty.
            val data = LoadSubtaskRotationData(
                habitContext.habitId,
                habitContext.currentSubtaskId,
                repositories,
                habitContext.schedulerId,
            ).run()
            return Result.Success(
                uiItem = uiItem,
                schedulerUIItem = schedulerUIItem,
                schedulerEntity = schedulerEntity,
                headerTitle = headerTitle,
                habitContext = habitContext,
                currentSubtask = data?.currentSubtask,
                nextSubtask = data?.nextSubtask,
                sectionPath = data?.sectionPath ?: emptyList(),
                linkedCollections = data?.linkedCollections ?: emptyList(),
                upcomingItemIdentifier = upcomingItemIdentifier,
            )
        }
    }
}
