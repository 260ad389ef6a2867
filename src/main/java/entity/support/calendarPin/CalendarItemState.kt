/*
 * Maps a calendar item's state to and from a stored Int code, with InEffect as the default.
 */
package entity.support.calendarPin

sealed class CalendarItemState(val intValue: Int) {

    object InEffect: CalendarItemState(IN_EFFECT)
    object Dismissed: CalendarItemState(DISMISSED)


    //int value must be unique
    companion object {
        const val IN_EFFECT = 0
        const val DISMISSED = 1

        fun defaultValue(): InEffect = InEffect

        fun fromIntValue(intValue: Int): CalendarItemState {
            return when (intValue) {
                IN_EFFECT -> InEffect
                DISMISSED -> Dismissed
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Null yields InEffect, but a non-null unknown code such as 5 still throws from
         * fromIntValue instead of defaulting.
         */
        fun fromIntValueOrDefault(intValue: Int?): CalendarItemState {
            return intValue?.let { fromIntValue(it) } ?: defaultValue()
        }
    }


}
