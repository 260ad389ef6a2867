/*
 * Finalizing a recurring instance here only sets the data's stage.
 */
package business.useCase

import entity.entityData.TaskData
import entity.support.TaskStage

fun TaskData.finalizeRecurringInstance(targetStage: TaskStage.Repeatable) {
    stage = targetStage
}
