package org.welvitra.diary.appcore.entity.support

sealed class TodoSectionType(val intValue: Int) {

    companion object {

        fun defaultValue(): TodoSectionType {
            return CheckToFinish
        }

        fun fromIntValue(value: Int): TodoSectionType {
            return when(value) {
                1 -> CheckToFinish
                2 -> ToWrite
                3 -> ForNoteItem
                else -> throw IllegalArgumentException("not a type for todoSection: $value")
            }
        }

        /**
         * Only null falls back to CheckToFinish; a non-null unknown value such as 4 still throws
         * from fromIntValue.
         */
        fun fromIntValueOrDefault(value: Int?): TodoSectionType {
            return value?.let {
                fromIntValue(it)
            } ?: defaultValue()
        }

        const val CHECK_TO_FINISH = 1
        const val TO_WRITE = 2
        const val NOTE_ITEM = 3
    }
}
