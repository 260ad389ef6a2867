/*
 * Attendee reply states, decoded from ordinal codes.
 */
package entity.support.dateScheduler

enum class EventAttendeeResponseStatus {
    UNKNOWN, DECLINED, TENTATIVE, ACCEPTED;

    companion object {
        /**
         * A code outside 0..3 makes !! throw NullPointerException.
         */
        fun fromIntValue(intValue: Int): EventAttendeeResponseStatus = values().associateBy { it.ordinal }[intValue]!!
    }
}
