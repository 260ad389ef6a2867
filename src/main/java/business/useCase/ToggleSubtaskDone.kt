package business.useCase

import entity.support.CompletableItemState
import entity.CompletableItem
import entity.entityData.ScheduledDateItemData

internal class ToggleSubtaskDone(
    private val item: ScheduledDateItemUseCase.ToggleCalendarSessionCompletableItem
) : (ScheduledDateItemData) -> Unit {

    /**
     * Mutates the given data in place. It flips the completed state of every subtask with a matching id, and a
     * missing id changes nothing.
     */
    override fun invoke(update: ScheduledDateItemData) {
        update.subtasks = update.subtasks.map {
            if (it.id == item.itemId) {
                it.copy(state = if (it.state == CompletableItemState.Ended.Completed) CompletableItemState.OnDue else CompletableItemState.Ended.Completed)
            } else {
                it
            }
        }
    }
}
