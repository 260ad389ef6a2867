/*
 * Identifies a task instance by a stored id or by task info plus a date, and flattens either form
 * into one string.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

sealed class TaskInstanceId {
    data class Id(val id: String): TaskInstanceId()
    data class Calculated(val taskInfo: String, val date: DateTimeDate): TaskInstanceId()

    /**
     * For Calculated, the ISO date string is joined directly to the task info, with no separator.
     */
    val uniqueSimpleString: String get() {
        return when (this) {
            is Id -> id
            is Calculated -> "$taskInfo${date.stringISO}"
        }
    }

}
