/*
 * Provides an entity update callback that adds one draft session, built from a UI task, to the
 * task data it receives.
 */
package business.useCase

import entity.entityData.TaskData
import entity.support.EntityData
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.ui.UITask

class ConvertSimpleTaskToDraftSessionUpdate(private val task: UITask): (EntityData<*>) -> Any? {
    override fun invoke(data: EntityData<*>): Any? {
        // The helper returns nothing, so this call always yields Unit.
        return updateDraftSessionData(task, data)
    }

}

/**
 * Appends one draft built from the task to the task data's drafts.
 */
private fun updateDraftSessionData(task: UITask, data: EntityData<*>) {
    // Any data that is not TaskData throws ClassCastException here.
    val taskData = data as TaskData
    // List plus builds a new list, and existing drafts are kept in their order.
    taskData.draftSessions = taskData.draftSessions + CalendarSessionInfo.draftFromTask(task)
}
