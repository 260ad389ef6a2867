/*
 * Builds the data, and then the entity, for the item a scheduler is anticipated to produce on a
 * given date. getAnticipatedItemData converts the scheduler to its UI form, then branches on the
 * scheduler's kind. Session and reminder kinds resolve their subtask nodes and the ids of the
 * habits owning habit subtasks through the repositories. Tracker, pinned-item and day-theme kinds
 * are tagged with an anticipated-instance marker built from the UI scheduler's id and the date.
 * getAnticipatedItem turns that data into an entity.
 */
package operation.scheduler

import component.architecture.left
import entity.Embedding
import entity.ScheduledItem
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.getSubtaskNodes
import entity.support.ui.UIScheduler
import entity.support.ui.toUIScheduler
import operation.habit.getOwningHabitIds
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import utils.toSchedulingDate
import value.ScheduledItemInfo
import value.getSubtaskNodes

suspend fun Scheduler.getAnticipatedItemData(itemDate: AnticipatingItemDate, repositories: Repositories): ScheduledItemData? {

    // Computed for every kind, though only the tracker, reminder, pinned-item and day-theme
    // branches read it; an external calendar scheduler still goes through this conversion before
    // its branch throws.
    val uiScheduler = this.toUIScheduler(repositories)
    return when (this) {
        is Scheduler.ExternalCalendar -> throw IllegalArgumentException()
        is Scheduler.CalendarSession -> {
            val subtasks = this.itemInfo.subtasks
            val subtaskNodes = subtasks.getSubtaskNodes(repositories)
            // Only habit subtasks are passed to the owner lookup, while the full node list still
            // goes into the session data.
            val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
            val owningHabitIds = repositories.getOwningHabitIds(habits)
            ScheduledItemData.anticipatedBaseSession(itemDate.date, this, subtaskNodes, owningHabitIds)
        }
        is Scheduler.Tracker -> {
            val schedulerAnticipated = SchedulerInstanceInfo.Anticipated(uiScheduler.id, itemDate.date)
            ScheduledItemData.tracker(itemDate.date, itemDate.date.toSchedulingDate(), this, schedulerAnticipated)
        }
        is Scheduler.Reminder -> {
            // This cast throws ClassCastException if a reminder's itemInfo is not a
            // ScheduledItemInfo; the later cast to UIScheduler.Reminder makes the same kind of
            // assumption about the UI form.
            val itemInfo = this.itemInfo as ScheduledItemInfo
            val subtaskNodes = itemInfo.getSubtaskNodes(repositories)
            val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
            val owningHabitIds = repositories.getOwningHabitIds(habits)
            ScheduledItemData.anticipatedReminder(uiScheduler as UIScheduler.Reminder, itemDate.date, subtaskNodes, owningHabitIds)
        }
        is Scheduler.PinnedItem -> {
            val eitherInfo = this.itemInfo.left()
            val schedulerAnticipated = SchedulerInstanceInfo.Anticipated(uiScheduler.id, itemDate.date)
            ScheduledItemData.pinnedItem(eitherInfo, schedulerAnticipated, itemDate.date, itemDate.date.toSchedulingDate(), null)
        }
        is Scheduler.DayTheme -> {
            ScheduledItemData.dayTheme(itemDate.date, this, SchedulerInstanceInfo.Anticipated(uiScheduler.id, itemDate.date))
        }
    }
}

suspend fun Scheduler.getAnticipatedItem(itemDate: AnticipatingItemDate, repositories: Repositories): ScheduledItem? {
    val data = getAnticipatedItemData(itemDate, repositories)
    // Null data yields null without a repository call; otherwise the entity is built with null as
    // its first argument.
    return data?.toEntity(null, repositories)
}
