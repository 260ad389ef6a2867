/*
 * Turns a TaskInfo into its data form by delegating to TaskInfoData.fromEntity.
 */
package entity.entityData

import entity.TaskInfo

fun TaskInfo.toData() = TaskInfoData.fromEntity(this)
