package operation.habit

import entity.Embedding
import entity.Scheduler
import entity.referencedSubtaskIds
import entity.support.CompletableItemState
import entity.support.habit.linkedSubtaskId
import operation.scheduler.GetAutoSchedulingSchedulers
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.LinkedSubtaskRotationNeeded
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo

/**
 * Detects when a habit subtask transitions into `Ended.Completed` and fires a
 * [LinkedSubtaskRotationNeeded] event for each auto-scheduling scheduler that
 * references the subtask.
 *
 * For `HabitRecord` reminders the event carries the reminder's habit id and the
 * ids of the slots bound to the subtask; for `Regular` reminders and calendar
 * sessions it carries the owning habit id of the subtask and no slot ids.
 */
class DetectAndFireHabitRotationTrigger(
    val subtaskId: String,
    val transition: Transition,
    val repositories: Repositories
) : Operation {

    data class Transition(
        val previousState: CompletableItemState?,
        val newState: CompletableItemState
    )

    suspend fun run() {
        /**
         * A null previous state is a first assignment, so null to Completed passes both checks and
         * fires.
         */
        if (transition.previousState == transition.newState) return
        // Only fire when transitioning INTO Ended.Completed.
        if (transition.newState !is CompletableItemState.Ended.Completed) return
        /**
         * Catches a move between two different Completed values, which the equality check above
         * lets through, so an already completed subtask never fires twice.
         */
        if (transition.previousState is CompletableItemState.Ended.Completed) return

        val embeddings = repositories.embeddings
        /**
         * Ids that yield no Habit subtask end the run with no event.
         */
        val habit = embeddings.getItemCast<Embedding.SubtaskNode.Subtask.Habit>(subtaskId) ?: return
        val habitId = repositories.getOwningHabitId(habit)

        fireForMatchingSchedulers(habitId)
    }

    private suspend fun fireForMatchingSchedulers(habitId: String) {
        val schedulers = GetAutoSchedulingSchedulers(repositories = repositories)
        val allSchedulers = schedulers.run()
        val matching = allSchedulers.filter { subtaskId in it.referencedSubtaskIds() }
        for (scheduler in matching) {
            fireForScheduler(scheduler, habitId)
        }
    }

    private fun fireForScheduler(scheduler: Scheduler, habitIdFromSubtask: String) {
        // Resolve the event shape based on the scheduler itemInfo discriminator.
        val (habitId, slotIds) = when (val info = scheduler.itemInfo) {
            is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
                // Keeps only slots bound to this subtask. If none match, the event still fires
                // with an empty slot list.
                val slots = info.slots.filter { it.subtaskBinding.linkedSubtaskId() == subtaskId }
                info.habit to slots.map { it.id }
            }
            is ScheduledItemInfo.Planner.Reminder.Regular,
            is ScheduledItemInfo.Planner.CalendarSession -> {
                // These kinds carry no slots, so the subtask's owning habit id is used.
                habitIdFromSubtask to emptyList()
            }
            else -> return
        }

        val needed = LinkedSubtaskRotationNeeded(
            habitId = habitId,
            schedulerId = scheduler.id,
            slotIds = slotIds,
            currentSubtaskId = subtaskId
        )

        loge {
            "DetectAndFireHabitRotationTrigger: firing ${needed::class.simpleName} " +
                "habit=$habitId, scheduler=${scheduler.id}, slots=$slotIds, subtask=$subtaskId"
        }
        // Fires once per matching scheduler. Schedulers of any other itemInfo kind returned before
        // this point.
        EventBus.fire(needed)
    }
}
