/*
 * Models the lifecycle state of a task instance as a closed hierarchy: Deleted, OnDue, or Ended as
 * Done or Dismissed. Each state carries a TaskInstanceStateType and mirrors its int value. Ended
 * states also carry a DateTime. OnDue is the default.
 */
package entity

import com.soywiz.klock.DateTime
import entity.support.TaskInstanceStateType
import org.welvitra.diary.core.extensionFunction.noTzMillis

sealed class TaskInstanceState (val type: TaskInstanceStateType) {
    val intValue = type.intValue
    object Deleted: TaskInstanceState(TaskInstanceStateType.DELETED)
    object OnDue: TaskInstanceState(TaskInstanceStateType.ON_DUE)
    sealed class Ended (open val dateTime: DateTime, type: TaskInstanceStateType): TaskInstanceState(type){
        companion object {
            // Int values of all ended state types, from DONE to DISMISSED
            val typeRanges = TaskInstanceStateType.DONE.intValue .. TaskInstanceStateType.DISMISSED.intValue
        }
        data class Done (override val dateTime: DateTime): TaskInstanceState.Ended(dateTime, TaskInstanceStateType.DONE)
        data class Dismissed (override val dateTime: DateTime): TaskInstanceState.Ended(dateTime, TaskInstanceStateType.DISMISSED)

        /**
         * Truncates to start of day before converting, so any two end times on the same calendar
         * day give the same value.
         */
        fun getDateTimeStartOfDayNoTzMillis(): Long {
            return dateTime.startOfDay.noTzMillis
        }
    }

    companion object {
        fun defaultValue(): TaskInstanceState {
            return OnDue
        }
    }
}
