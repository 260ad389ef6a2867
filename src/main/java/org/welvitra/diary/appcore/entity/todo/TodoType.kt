package org.welvitra.diary.appcore.entity.todo

sealed class TodoType(val intValue: Int) {
    object Repeatable: TodoType(2)
    object OneTime: TodoType(1)

    companion object {
        /**
         * This is the inverse of intValue: 1 is OneTime and 2 is Repeatable. Any other value
         * throws IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int) = when(intValue) {
            1 -> OneTime
            2 -> Repeatable
            else -> throw IllegalArgumentException("taskType value can not be $intValue")
        }
    }
}
