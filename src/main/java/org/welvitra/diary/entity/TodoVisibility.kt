package org.welvitra.diary.entity

sealed class TodoVisibility(val intValue: Int) {
    object NoRestriction: TodoVisibility(NO_RESTRICTION)
    object HiddenFromMain: TodoVisibility(HIDDEN_FROM_MAIN)

    companion object {

        /**
         * These ints are what gets stored, and fromInt turns them back into the objects.
         */
        const val NO_RESTRICTION = 0
        const val HIDDEN_FROM_MAIN = 1

        /**
         * Any value other than 0 or 1 throws.
         */
        fun fromInt(intValue: Int) = when(intValue) {
            NO_RESTRICTION -> NoRestriction
            HIDDEN_FROM_MAIN -> HiddenFromMain
            else -> throw IllegalArgumentException("todoVisibility for $intValue")
        }
    }
}
