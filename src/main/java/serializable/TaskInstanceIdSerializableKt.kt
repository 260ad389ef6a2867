/*
 * Maps each TaskInstanceId variant to its flat form, which toTaskInstanceId reverses: Id becomes
 * type 0 with id, Calculated becomes type 1 with taskInfo and converted date.
 */
@file:JvmName("TaskInstanceIdSerializableKt")

package serializable

import entity.support.TaskInstanceId

fun TaskInstanceId.toSerializable(): TaskInstanceIdSerializable = when(this){
    is TaskInstanceId.Id -> TaskInstanceIdSerializable(0, id = id)
    is TaskInstanceId.Calculated -> TaskInstanceIdSerializable(1, taskInfo = taskInfo, date = date.toSerializable())
}
