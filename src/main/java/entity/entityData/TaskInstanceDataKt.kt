/*
 * Turns a TaskInstance into its data form through TaskInstanceData.fromEntity.
 */
package entity.entityData

import entity.TaskInstance

fun TaskInstance.toData(): TaskInstanceData = TaskInstanceData.fromEntity(this)
