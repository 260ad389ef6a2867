/*
 * Sets one subtask of a scheduled item to the state carried by the use-case request by running
 * SetScheduledItemSubtaskState, then notifies the database change and returns Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.CompletableItemState
import entity.support.ui.UIScheduledItem
import operation.scheduledItem.SetScheduledItemSubtaskState
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import ui.UIScheduledItemSubtask
import value.HabitRecordSlotState

internal class SetSubtaskNodeOrCompletableItemSubtaskStateExecuteAsFlow(private val state: ScheduledItemUseCase.SetSubtaskNodeOrCompletableItemSubtaskState) {
    suspend fun run(): UseCaseResult {
        val identifier = state.item
        val subtaskName = state.subtask
        // The first lambda ignores the subtask's current state and always yields state.state. The
        // second throws IllegalArgumentException, so any habit-completion subtask fails here.
        val operation = SetScheduledItemSubtaskState(
                identifier,
                subtaskName,
                state.repositories,
                { _: CompletableItemState -> state.state },
                // Habit completions are not handled by this use case
                { _: UIScheduledItem, _: UIScheduledItemSubtask.HabitCompletion, _: HabitRecordSlotState -> throw IllegalArgumentException() }
        )
        val result = operation.run()
        notifyDatabaseChanged(result)
        // Success is returned without inspecting result, so failures reach the caller only as
        // exceptions from run.
        return ScheduledItemUseCase.SetSubtaskNodeOrCompletableItemSubtaskState.Success
    }
}
