package org.welvitra.diary.entity

sealed class TodoType(val intValue: Int) {
    object OneTime: TodoType(1)
    object Repeatable: TodoType(2)

    companion object {
        fun fromIntValue(intValue: Int) = when(intValue) {
            1 -> OneTime
            2 -> Repeatable
            else -> throw IllegalArgumentException("taskType value can not be $intValue")
        }
    }
}
