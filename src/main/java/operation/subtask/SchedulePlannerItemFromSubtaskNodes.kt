/*
 * Turns a list of subtask node IDs into one saved planner entry, checking the nodes and their
 * parent objective first and then handing off to the builder chosen by the target type. Each
 * builder creates item data from the same adjusted schedule and saves it with SaveScheduledItem,
 * except repeating habit reminders, which are saved through SaveScheduler. On the repeating
 * calendar and regular paths, ProcessScheduledItemRepeat runs before the save, and its update
 * result is merged with the save result. The constructor's repositories and order are shared by
 * every builder, and the result's item is null only when a scheduler was saved instead of an item.
 */
package operation.subtask

import component.factory.SchedulerFactory
import entity.Embedding
import entity.Entity
import entity.Habit
import entity.Objective
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.support.Priority
import entity.support.UIItem
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.toInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.asSubtasks
import entity.support.ui.getCommonPath
import entity.support.ui.toUISubtaskNode
import entity.toItem
import operation.habit.getOwningHabitIds
import operation.scheduler.ProcessScheduledItemRepeat
import operation.scheduler.SaveScheduledItem
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo
import value.SchedulingSpan
import value.SubtaskScheduleTargetType

/**
 * Creates a single Planner item from one or more picked subtask nodes.
 *
 * The op:
 *  1. Resolves [nodes] to UI projections.
 *  2. Computes the common path of the resolved nodes.
 *  3. Resolves the parent [Objective] from the first entry of the first node's parent path.
 *  4. Applies parent's `defaultTimeOfDay.block` if the user hasn't picked a block.
 *  5. Builds the item shape matching [target].
 *
 * For [SubtaskScheduleTargetType.HabitReminder] the op asserts the parent is a [Habit].
 * Each habit-typed subtask leaf becomes a [HabitSlot] linked to that leaf, or a single
 * [HabitSlot.Companion.placeholder] is used when there is no such leaf. A repeating
 * habit reminder is saved as a scheduler instead of a scheduled item.
 */
class SchedulePlannerItemFromSubtaskNodes(
    val nodes: List<String>,
    val schedule: SchedulingDateAndTime,
    val target: SubtaskScheduleTargetType,
    val order: Double?,
    val repositories: Repositories
) : Operation {

    /**
     * Node IDs that do not resolve to a subtask node embedding are dropped by mapNotNull without
     * error, so the op only fails when none of the given IDs resolve.
     */
    suspend fun run(): SchedulePlannerItemFromSubtaskNodesResult {
        // 1. Resolve nodes → UI projections.
        val uiNodes = nodes.mapNotNull { id ->
            repositories.embeddings.getItemCast<Embedding.SubtaskNode>(id)?.toUISubtaskNode(repositories)
        }
        // error throws IllegalStateException, so an empty or fully unresolvable node list aborts
        // before anything is read or saved.
        if (uiNodes.isEmpty()) {
            error("SchedulePlannerItemFromSubtaskNodes: no valid subtask nodes / parent objective")
        }

        // 2. Common path.
        val commonPath = uiNodes.getCommonPath(repositories)

        // 3. Resolve parent objective from the first entry of the first node's parent path.
        val firstNodeEntity = uiNodes.first().entity
        // Only the first resolved node's parent path is used, so the parent objective comes from
        // that node even when later nodes sit under other parents.
        val firstNodeParents = repositories.getParentPath(firstNodeEntity as Embedding)
        // The path's first entry is taken as the deepest parent and must be a valid item for the
        // lookup below.
        val deepestValidParentItem = firstNodeParents.first() as UIItem.Valid<*>
        val parentEntity = repositories.getItem(deepestValidParentItem.item)
        val parent = parentEntity as? Objective
        // Both checks share one message, so a missing common path and a non-Objective parent
        // cannot be told apart from the error; after this line both values are smart-cast to
        // non-null.
        if (commonPath == null || parent == null) {
            error("SchedulePlannerItemFromSubtaskNodes: no valid subtask nodes / parent objective")
        }

        // 4. Apply parent's ToD default for block when the user hasn't picked one.
        val adjustedSchedule = if (schedule.timeOfDay.block == null) {
            schedule.copy(
                timeOfDay = schedule.timeOfDay.copy(
                    block = parent.defaultTimeOfDay?.block
                )
            )
        } else {
            schedule
        }

        // The when is exhaustive over the target's subtypes, so adding a new target type forces a
        // new branch here.
        return when (target) {
            is SubtaskScheduleTargetType.CalendarSession ->
                buildCalendarSession(uiNodes, adjustedSchedule, commonPath, parent)
            is SubtaskScheduleTargetType.RegularReminder ->
                buildRegularReminder(uiNodes, adjustedSchedule, commonPath, parent)
            is SubtaskScheduleTargetType.HabitReminder -> {
                // A Habit parent is only required for this target; a Habit parent with a calendar
                // or regular target still goes through the Objective-based builders.
                val habit = parent as? Habit
                    ?: error("SchedulePlannerItemFromSubtaskNodes: HabitReminder requires a Habit parent")
                buildHabitReminder(uiNodes, adjustedSchedule, habit)
            }
        }
    }

    private suspend fun buildCalendarSession(
        uiNodes: List<UIEmbedding.SubtaskNode>,
        adjustedSchedule: SchedulingDateAndTime,
        commonPath: List<UIItem.Valid<Entity>>,
        parent: Objective
    ): SchedulePlannerItemFromSubtaskNodesResult {
        // Habit IDs owning the habit-typed leaves are passed into the item data so the item is
        // tied to those habits.
        val owningHabitIds = repositories.getOwningHabitIds(habitLeafEntities(uiNodes))
        val data = ScheduledItemData.calendarSessionFromSubtaskNodes(
            uiNodes,
            commonPath,
            adjustedSchedule,
            parent,
            order,
            owningHabitIds
        )
        val repeatSchedule = adjustedSchedule.repeat
        return if (repeatSchedule != null) {
            // A repeating schedule needs a concrete start date; a null date throws
            // IllegalArgumentException before any repeat processing or save.
            requireNotNull(data.date) { "date must be non-null for repeat scheduling" }
            // Unlike the regular reminder path, no item info or parent item is passed here, so
            // repeat processing works from the data and schedule alone.
            val repeat = ProcessScheduledItemRepeat(
                data,
                repeatSchedule,
                null,
                null,
                null,
                repositories
            ).run()
            // The entity is built from the data returned by repeat processing, not the original
            // data, so any changes it made are what gets saved.
            val newScheduledItem = repeat.data.toEntity(null, repositories) as ScheduledItem.Planner.CalendarSession
            val saveResult = SaveScheduledItem(newScheduledItem as ScheduledItem, repositories, null).run()
            // The repeat's own update result is combined with the save result, so callers see both
            // sets of changes.
            SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = repeat.updateResult + saveResult,
                item = newScheduledItem
            )
        } else {
            val newScheduledItem = data.toEntity(null, repositories) as ScheduledItem.Planner.CalendarSession
            val saveResult = SaveScheduledItem(newScheduledItem as ScheduledItem, repositories, null).run()
            SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = saveResult,
                item = newScheduledItem
            )
        }
    }

    /**
     * Flattens each picked node into its subtasks and keeps only habit-typed ones; the result is
     * empty when no habit leaf is picked.
     */
    private fun habitLeafEntities(uiSubtaskNodes: List<UIEmbedding.SubtaskNode>): List<Embedding.SubtaskNode.Subtask.Habit> =
        uiSubtaskNodes.flatMap { it.asSubtasks() }
            .filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>()
            .map { it.entity }

    private suspend fun buildRegularReminder(
        uiNodes: List<UIEmbedding.SubtaskNode>,
        adjustedSchedule: SchedulingDateAndTime,
        commonPath: List<UIItem.Valid<Entity>>,
        parent: Objective
    ): SchedulePlannerItemFromSubtaskNodesResult {
        val owningHabitIds = repositories.getOwningHabitIds(habitLeafEntities(uiNodes))
        val data = ScheduledItemData.regularReminderFromSubtaskNodes(
            uiNodes,
            commonPath,
            adjustedSchedule,
            parent,
            order,
            owningHabitIds
        )
        val repeatSchedule = adjustedSchedule.repeat
        return if (repeatSchedule != null) {
            requireNotNull(data.date) { "date must be non-null for repeat scheduling" }
            // This entity exists only to copy its fields into the info below and is never saved;
            // the saved entity is built later from the repeat's data.
            val regularAsInfo = data.toEntity(null, repositories) as ScheduledItem.Planner.Reminder.Regular
            // completable is derived from whether the entity has a completable state, and subtasks
            // are converted to their info form.
            val info = ScheduledItemInfo.Planner.Reminder.Regular(
                timeOfDay = regularAsInfo.timeOfDay,
                priority = regularAsInfo.priority,
                span = regularAsInfo.span,
                order = regularAsInfo.order,
                title = regularAsInfo.title,
                subtasks = regularAsInfo.subtasks.map { it.toInfo() },
                note = regularAsInfo.note,
                organizers = regularAsInfo.organizers,
                swatch = regularAsInfo.swatch,
                completable = regularAsInfo.completableState != null,
                reminderTimes = regularAsInfo.reminderTimes,
                actionsOnCompletion = regularAsInfo.actionsOnCompletion
            )
            // The regular reminder passes its info and the parent as an item, which the calendar
            // session path leaves null.
            val repeat = ProcessScheduledItemRepeat(
                data,
                repeatSchedule,
                info,
                parent.toItem(),
                null,
                repositories
            ).run()
            // As with calendar sessions, the saved entity reflects the data after repeat
            // processing.
            val newScheduledItem = repeat.data.toEntity(null, repositories) as ScheduledItem.Planner.Reminder.Regular
            val saveResult = SaveScheduledItem(newScheduledItem as ScheduledItem, repositories, null).run()
            SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = repeat.updateResult + saveResult,
                item = newScheduledItem
            )
        } else {
            val newScheduledItem = data.toEntity(null, repositories) as ScheduledItem.Planner.Reminder.Regular
            val saveResult = SaveScheduledItem(newScheduledItem as ScheduledItem, repositories, null).run()
            SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = saveResult,
                item = newScheduledItem
            )
        }
    }

    private suspend fun buildHabitReminder(
        uiNodes: List<UIEmbedding.SubtaskNode>,
        adjustedSchedule: SchedulingDateAndTime,
        habit: Habit
    ): SchedulePlannerItemFromSubtaskNodesResult {
        // Guarantees the concrete date that the later cast to SchedulingDate.Date relies on on the
        // repeating path.
        require(adjustedSchedule.date is SchedulingDate.Date) {
            "SchedulePlannerItemFromSubtaskNodes: schedule.date must be a concrete SchedulingDate.Date for HabitReminder; got ${adjustedSchedule.date}"
        }
        // One HabitSlot per habit-typed subtask leaf, linked to that leaf; a single
        // placeholder slot when there is no such leaf.
        val nodeLeafEntities = uiNodes
            .flatMap { it.asSubtasks() }
            .filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>()
            .map { it.entity }
        // Each slot gets a fresh ID and no title, reminder or actions; for example, two habit
        // leaves give two linked slots, and zero leaves give none.
        val habitSlots = nodeLeafEntities
            .map { leaf ->
                HabitSlot(
                    id = IdGenerator.newId(),
                    title = null,
                    reminder = null,
                    subtaskBinding = HabitSlotSubtaskBinding.Linked(leaf.id),
                    actions = emptyList()
                )
            }
        // Ensures at least one slot, so a habit record is never created with an empty slot list.
        val slotsWithFallback = habitSlots.ifEmpty {
            listOf(HabitSlot.placeholder())
        }

        val repeatSchedule = adjustedSchedule.repeat
        if (repeatSchedule != null) {
            // A repeating habit reminder without a span covers one day.
            val span = adjustedSchedule.span ?: SchedulingSpan.oneDay()
            // Priority is fixed to MEDIUM and order comes from the habit, not from the op's order,
            // which only the non-repeating path uses.
            val schedulerScheduledItemInfo: ScheduledItemInfo = ScheduledItemInfo.Planner.Reminder.HabitRecord(
                priority = Priority.MEDIUM,
                span = span,
                order = habit.order,
                timeOfDay = adjustedSchedule.timeOfDay,
                habit = habit.id,
                slots = slotsWithFallback
            )
            val schedulerData = SchedulerData.forParent(
                habit,
                schedulerScheduledItemInfo,
                repeatSchedule,
                adjustedSchedule.date as SchedulingDate.Date
            )
            // The scheduler is created with no ID, and repositories.shouldEncrypt is passed in so
            // it follows the repository's encryption setting.
            val scheduler = SchedulerFactory.fromData(schedulerData, null, repositories.shouldEncrypt)
            val saveResult = SaveScheduler(scheduler, repositories).run()
            // No scheduled item is created directly here, so item is null and only the scheduler
            // save is reported.
            return SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = saveResult,
                item = null
            )
        } else {
            // The non-repeating path stores a single habit record built from the same slots, with
            // the op's order.
            val data = ScheduledItemData.habitRecordFromSubtaskNodes(
                adjustedSchedule,
                habit,
                slotsWithFallback,
                order
            )
            // The cast assumes habitRecordFromSubtaskNodes produces data whose entity is a habit
            // record.
            val newScheduledItem = data.toEntity(null, repositories) as ScheduledItem.Planner.Reminder.HabitRecord
            val saveResult = SaveScheduledItem(newScheduledItem as ScheduledItem, repositories, null).run()
            return SchedulePlannerItemFromSubtaskNodesResult(
                updateResult = saveResult,
                item = newScheduledItem
            )
        }
    }
}
