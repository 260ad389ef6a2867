package org.welvitra.diary.entity

sealed class TodoSectionType(val intValue: Int, val iconRes: Int) {
    companion object {
        const val TO_WRITE = 2
        const val CHECK_TO_FINISH = 1
        const val CHECKLIST = 4
        const val SINGLE_CHOICE = 3
        const val NUMBER_TRACKER = 5


        /**
         * Maps the stored section.type. Values are stored, so keep the numbers stable. Unknown
         * values throw.
         */
        fun fromIntValue(intValue: Int) = when(intValue) {
            CHECK_TO_FINISH -> CheckToFinish
            TO_WRITE -> ToWrite
            SINGLE_CHOICE -> SingleChoice
            CHECKLIST -> CheckList
            NUMBER_TRACKER -> NumberTracker
            else -> throw IllegalArgumentException("not a type for todoSection: $intValue")
        }

    }

}
