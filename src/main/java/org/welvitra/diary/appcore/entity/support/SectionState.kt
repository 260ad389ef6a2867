/*
 * Maps each section state to a fixed integer and back, so the state can be stored as a number.
 */
package org.welvitra.diary.appcore.entity.support

sealed class SectionState (val intValue: Int){
    object  OnDue: SectionState(1)
    object Done: SectionState(2)
    object Dismissed: SectionState(3)

    companion object {
        /**
         * Inverse of intValue: fromIntValue(2) returns Done, and any value outside 1 to 3 throws
         * IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): SectionState {
            return when (intValue) {
                1 -> OnDue
                2 -> Done
                3 -> Dismissed
                else -> throw IllegalArgumentException("Section state can't not be: $intValue")
            }
        }
    }

}
