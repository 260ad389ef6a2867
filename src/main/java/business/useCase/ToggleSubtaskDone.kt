package business.useCase

import entity.CompletableItem
import entity.entityData.ScheduledDateItemData

internal class ToggleSubtaskDone(
    private val item: ScheduledDateItemUseCase.ToggleCalendarSessionCompletableItem
) : (ScheduledDateItemData) -> Unit {

    /**
     * Mutates the given data in place. It flips isDone on every subtask with a matching id, and a
     * missing id changes nothing.
     */
    override fun invoke(update: ScheduledDateItemData) {
        update.subtasks = update.subtasks.map {
            if (it.id == item.itemId) {
                it.copy(isDone = !it.isDone)
            } else {
                it
            }
        }
    }
}
