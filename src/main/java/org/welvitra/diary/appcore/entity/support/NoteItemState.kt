/*
 * Maps note item states to and from the stored ints 1 to 3, with OnDue as the default.
 * fromIntValueOrDefault falls back only when the input is null; a non-null value outside 1..3,
 * such as 4, goes on to fromIntValue, which throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.entity.support

sealed class NoteItemState(val intValue: Int) {
    object OnDue : NoteItemState(1)
    object Done : NoteItemState(2)
    object Dismissed : NoteItemState(3)

    val isOndue get() = this is OnDue
    val isDone get() = this is Done
    val isDismissed get() = this is Dismissed

    companion object {
        fun defaultValue(): NoteItemState {
            return OnDue
        }

        fun fromIntValueOrDefault(intValue: Int?): NoteItemState {
            return intValue?.let { fromIntValue(it) } ?: defaultValue()
        }

        fun fromIntValue(intValue: Int): NoteItemState? {
            return when (intValue) {
                1 -> OnDue
                2 -> Done
                3 -> Dismissed
                else -> throw IllegalArgumentException("Section state can't not be: $intValue")
            }
        }
    }
}
