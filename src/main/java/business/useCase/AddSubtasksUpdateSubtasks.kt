/*
 * Appends the use case's items to the end of the data's current subtasks.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

internal class AddSubtasksUpdateSubtasks(private val subtasks: ScheduledDateItemUseCase.AddSubtasks) : (ScheduledDateItemData) -> Unit {
    override fun invoke(update: ScheduledDateItemData) {
        update.subtasks = update.subtasks + subtasks.items
    }

}
