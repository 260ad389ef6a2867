/*
 * Converts a to-do section's state to and from a stored integer: three singleton states carry
 * codes 1 to 3, and fromIntValue reverses that mapping.
 */
package org.welvitra.diary.appcore.entity.support

sealed class TodoSectionState(val intValue: Int) {
    object OnDue: TodoSectionState(1)
    object Done: TodoSectionState(2)
    object Dismissed: TodoSectionState(3)

    val isDone get() = this is Done
    val isOndue get() = this is OnDue
    val isDismissed get() = this is Dismissed

    companion object {
        /**
         * Any code outside 1..3 throws IllegalArgumentException instead of falling back to a
         * default state.
         */
        fun fromIntValue(intValue: Int): TodoSectionState = when (intValue) {
            1 -> OnDue
            2 -> Done
            3 -> Dismissed
            else -> throw IllegalArgumentException("Section state can't not be: $intValue")
        }
    }
}
