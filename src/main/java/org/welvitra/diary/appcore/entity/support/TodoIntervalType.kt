package org.welvitra.diary.appcore.entity.support

sealed class TodoIntervalType(val intValue: Int) {

    object NoSpecify: TodoIntervalType(1)

    object Days: TodoIntervalType(2)

    object Weeks: TodoIntervalType(3)

    object Months: TodoIntervalType(4)

    companion object {
        /**
         * Inverse of intValue; any number outside 1 to 4 throws IllegalArgumentException instead
         * of defaulting.
         */
        fun fromInt(intValue: Int): TodoIntervalType {
            return when (intValue) {
                1 -> NoSpecify
                2 -> Days
                3 -> Weeks
                4 -> Months
                else -> throw IllegalArgumentException("intervalType from $intValue")
            }
        }

        /**
         * These must stay equal to the intValue of each object.
         */
        const val INTERVAL_TYPE_NO_SPECIFY = 1
        const val INTERVAL_TYPE_BY_DAYS = 2
        const val INTERVAL_TYPE_BY_WEEKS = 3
        const val INTERVAL_TYPE_BY_MONTHS = 4
    }
}
