/*
 * Stores a task instance state as an integer type code plus an optional date-time, encodes itself
 * as JSON, and rebuilds the domain state by switching on that code.
 */
package serializable

import entity.TaskInstanceState
import entity.support.TaskInstanceStateType

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskInstanceStateSerializable(
    val type: Int,
    val dateTime: DateTimeSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTaskInstanceState(): TaskInstanceState {
        // Codes other than the four handled here reach the else branch and throw
        // IllegalArgumentException.
        return when (TaskInstanceStateType.fromIntValue(type)) {
            TaskInstanceStateType.ON_DUE -> TaskInstanceState.OnDue
            // Done and Dismissed require dateTime, so a null one throws NullPointerException at
            // the !!.
            TaskInstanceStateType.DONE -> TaskInstanceState.Ended.Done(dateTime!!.toDateTime())
            TaskInstanceStateType.DISMISSED -> TaskInstanceState.Ended.Dismissed(dateTime!!.toDateTime())
            TaskInstanceStateType.DELETED -> TaskInstanceState.Deleted
            else -> throw IllegalArgumentException("TaskInstanceStateSerializable toTaskInstanceState with type $type")
        }
    }
}
