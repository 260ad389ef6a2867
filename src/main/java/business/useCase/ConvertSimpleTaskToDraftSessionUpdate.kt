package business.useCase

import entity.support.EntityData
import entity.support.ui.UITask

/**
 * Applies updateDraftSessionData to the given data, using the task fixed at construction.
 */
class ConvertSimpleTaskToDraftSessionUpdate(private val task: UITask): (EntityData) -> Any? {
    override fun invoke(data: EntityData): Any? {
        return updateDraftSessionData(task, data)
    }

}
