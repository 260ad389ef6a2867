/*
 * Deprecated sealed variants that hold lists of weekdays or month days, with each list's size
 * capped when it is built.
 */
package serializable

import entity.support.WeekDay

@Deprecated("Use RepeatException instead")
sealed class OldRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<WeekDay>): OldRepeatException(){
        init {
            // Seven or more entries fail with IllegalArgumentException.
            require(daysOfWeek.size < 7)
        }
    }
    data class DaysOfMonth(val daysOfMonth: List<Int>): OldRepeatException(){
        init {
            // At most 27 entries are accepted.
            require(daysOfMonth.size < 28)
        }
    }
}
