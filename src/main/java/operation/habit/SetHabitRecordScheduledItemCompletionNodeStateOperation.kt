package operation.habit

import entity.ScheduledItem
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.habit.linkedSubtaskId

import operation.UpdateEntityResult
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.HabitRecordSlotState

/**
 * Sets the state of one completion node of a habit-record reminder. The nodes are its slots: the
 * node [subtask] is the slot with that id, else the slot whose config links that subtask, else the
 * slot [state] names (a subtask picked at completion, which is then logged in a Done state that
 * names none). An unknown slot changes nothing.
 */
class SetHabitRecordScheduledItemCompletionNodeStateOperation(
    val item: ScheduledItem.Planner.Reminder.HabitRecord,
    val subtask: String,
    val state: HabitRecordSlotState,
    val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        val slotId = item.slots.firstOrNull { it.slotId == subtask }?.slotId
            ?: item.slotsConfig.firstOrNull { it.subtaskBinding.linkedSubtaskId() == subtask }?.id
            ?: state.slotId
        val index = item.slots.indexOfFirst { it.slotId == slotId }
        if (index < 0) return UpdateEntityResult.empty()

        val isPicked = item.slotsConfig.firstOrNull { it.id == slotId }?.subtaskBinding is HabitSlotSubtaskBinding.PickAtCompletion
        val newState = when (val state = state) {
            is HabitRecordSlotState.Done ->
                if (isPicked && subtask != slotId && state.log.pickedSubtask == null) state.copy(log = state.log.copy(pickedSubtask = subtask))
                else state
            else -> state
        }

        val updatedItem = item.update(repositories) { withHabitSlotState(index, newState) }
        return SaveScheduledItem(updatedItem, repositories).run()
    }
}
