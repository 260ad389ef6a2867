/*
 * Defines the habit lifecycle states, each bound to a stored integer code of 0, 1 or 2, with
 * conversions back from those codes.
 */
package org.welvitra.diary.appcore.entity.habit

sealed class HabitState(val intValue: Int) {
    object OnGoing: HabitState(0)
    object Paused: HabitState(1)
    object Ended: HabitState(2)

    companion object {
        fun defaultValue(): HabitState {
            return OnGoing
        }

        /**
         * Strict inverse of intValue: any code outside 0..2 throws IllegalArgumentException with
         * no message.
         */
        fun fromIntValue(intValue: Int): HabitState {
            return when (intValue) {
                0 -> OnGoing
                1 -> Paused
                2 -> Ended
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Lenient decoding: null and any unmatched code, such as 5, become Ended, not the OnGoing
         * that defaultValue returns.
         */
        fun fromIntValueOrDefault(intValue: Int?): HabitState {
            return when (intValue) {
                0 -> OnGoing
                1 -> Paused
                else -> Ended
            }
        }
    }
}
