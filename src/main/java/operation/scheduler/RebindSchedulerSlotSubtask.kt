/*
 * Loads a Scheduler by id, swaps one subtask id for another in its item info, and saves the
 * result. run fetches the Scheduler and passes it to rebind. rebind checks, in order, for a
 * missing Scheduler, the wrong state, an unsupported item info, and no match. Only after a match
 * is the Scheduler copied, saved through SaveScheduler, and a change notification sent.
 */
package operation.scheduler

import entity.Scheduler
import entity.support.ScheduledItemSubtaskInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.habit.linkedSubtaskId

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.operation.Operation

import value.ScheduledItemInfo

/**
 * Replaces references to [currentSubtaskId] with [nextSubtaskId] inside the item info of the
 * Scheduler identified by [schedulerId], then saves the Scheduler.
 *
 * Only applies when the Scheduler is in AutoSchedulingState.SingleTimeframe; otherwise
 * [Result.NotSingleTimeframe] is returned.
 */
class RebindSchedulerSlotSubtask(
	val schedulerId: String,
	val currentSubtaskId: String,
	val nextSubtaskId: String,
	val repositories: Repositories
) : Operation {

	/**
	 * Only Success means anything was saved.
	 */
	sealed class Result {
		data class Success(val updatedScheduler: Scheduler) : Result()
		object NotFound : Result()
		object NotSingleTimeframe : Result()
		object NoSlotMatched : Result()
	}

	suspend fun run(): Result {
		val scheduler = repositories.getScheduler(schedulerId)
		return rebind(scheduler)
	}

	private suspend fun rebind(scheduler: Scheduler?): Result {
		if (scheduler == null) return Result.NotFound

		val stateIsSingleTimeframe =
			scheduler.state is AutoSchedulingState.SingleTimeframe
		if (!stateIsSingleTimeframe) return Result.NotSingleTimeframe

		val itemInfo = scheduler.itemInfo
		// Set inside the map lambdas below, so it records whether any slot or node in the list
		// held currentSubtaskId.
		var matched = false
		val updatedItemInfo = when (itemInfo) {
			is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
				// Every slot linked to currentSubtaskId is rebound, not just the first: linked ids
				// [a, b, a] with a→c become [c, b, c].
				val newSlots = itemInfo.slots.map { slot ->
					val bound = slot.subtaskBinding.linkedSubtaskId() == currentSubtaskId
					if (bound) {
						matched = true
						slot.copy(subtaskBinding = HabitSlotSubtaskBinding.Linked(nextSubtaskId))
					} else slot
				}
				itemInfo.copy(slots = newSlots)
			}
			is ScheduledItemInfo.Planner.CalendarSession -> {
				// Only SubtaskNode entries are compared; other node kinds pass through unchanged.
				val newSubtasks = itemInfo.subtasks.map { node ->
					if (node is ScheduledItemSubtaskInfo.SubtaskNode && node.id == currentSubtaskId) {
						matched = true
						ScheduledItemSubtaskInfo.SubtaskNode(nextSubtaskId)
					} else node
				}
				itemInfo.copy(subtasks = newSubtasks)
			}
			is ScheduledItemInfo.Planner.Reminder.Regular -> {
				val newSubtasks = itemInfo.subtasks.map { node ->
					if (node is ScheduledItemSubtaskInfo.SubtaskNode && node.id == currentSubtaskId) {
						matched = true
						ScheduledItemSubtaskInfo.SubtaskNode(nextSubtaskId)
					} else node
				}
				itemInfo.copy(subtasks = newSubtasks)
			}
			else -> return Result.NoSlotMatched
		}

		// A copy is always built above, so this check is what keeps an unchanged Scheduler from
		// being saved.
		if (!matched) return Result.NoSlotMatched

		// The cast expects HabitRecord or Regular item info on a Reminder, and CalendarSession
		// item info on a CalendarSession.
		val updated = when (scheduler) {
			is Scheduler.Reminder -> scheduler.copy(itemInfo = updatedItemInfo as ScheduledItemInfo.Planner.Reminder)
			is Scheduler.CalendarSession -> scheduler.copy(itemInfo = updatedItemInfo as ScheduledItemInfo.Planner.CalendarSession)
			else -> return Result.NoSlotMatched
		}
		val saveResult = SaveScheduler(updated, repositories).run()
		notifyDatabaseChanged(saveResult)
		// Returns the Scheduler built here, not anything from the save.
		return Result.Success(updated)
	}
}
