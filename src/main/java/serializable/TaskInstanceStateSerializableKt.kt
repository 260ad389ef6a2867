/*
 * Converts a domain task instance state into its serializable form, storing the type's integer
 * code and, for ended states only, the converted date-time.
 */
@file:JvmName("TaskInstanceStateSerializableKt")

package serializable

import entity.TaskInstanceState
import entity.support.TaskInstanceStateType

fun TaskInstanceState.toSerializable(): TaskInstanceStateSerializable {
    return when (this) {
        is TaskInstanceState.OnDue -> TaskInstanceStateSerializable(TaskInstanceStateType.ON_DUE.intValue)
        is TaskInstanceState.Ended.Done -> TaskInstanceStateSerializable(TaskInstanceStateType.DONE.intValue, dateTime.toSerializable())
        is TaskInstanceState.Ended.Dismissed -> TaskInstanceStateSerializable(TaskInstanceStateType.DISMISSED.intValue, dateTime.toSerializable())
        // OnDue and Deleted carry no date-time, so it stays at its null default; Deleted is
        // matched by equality rather than a type check.
        TaskInstanceState.Deleted -> TaskInstanceStateSerializable(TaskInstanceStateType.DELETED.intValue)
    }
}
