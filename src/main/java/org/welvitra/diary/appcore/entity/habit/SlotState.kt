/*
 * Holds the outcome of one habit slot, with integer codes 0 to 2. toggle cycles Nothing to Success
 * to Missed, then back to Nothing.
 */
package org.welvitra.diary.appcore.entity.habit

sealed class SlotState(val intValue: Int) {
    object Nothing: SlotState(0) {
        override fun toggle(): SlotState = Success
    }

    object Missed: SlotState(1) {
        override fun toggle(): SlotState = Nothing
    }

    object Success: SlotState(2) {
        override fun toggle(): SlotState = Missed
    }

    fun isSuccess() = this == Success

    abstract fun toggle(): SlotState

    companion object {
        fun fromIntValue(intValue: Int): SlotState {
            return when (intValue) {
                0 -> Nothing
                1 -> Missed
                2 -> Success
                else -> throw IllegalArgumentException("SlotState from int: $intValue")
            }
        }

        /**
         * Reads one digit per character, so "201" gives Success, Nothing, Missed. A non-digit
         * character throws NumberFormatException, and a digit above 2 throws
         * IllegalArgumentException.
         */
        fun parseList(slots: String): List<SlotState> = slots.map { fromIntValue(Integer.parseInt(it.toString())) }.toMutableList()
    }
}
