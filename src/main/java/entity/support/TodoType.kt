package entity.support

sealed class TodoType(val intValue: Int) {
    object OneTime: TodoType(1)
    object Repeatable: TodoType(2)

    companion object {
        /**
         * Inverse of intValue; any value other than 1 or 2 throws IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): TodoType {
            return when (intValue) {
                1 -> OneTime
                2 -> Repeatable
                else -> throw IllegalArgumentException("taskType value can not be $intValue")
            }
        }
    }
}
