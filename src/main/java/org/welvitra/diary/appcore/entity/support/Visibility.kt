/*
 * Maps stored integers to two visibility cases: 0 is NoRestriction, the default, and 1 is
 * HiddenFromMain, which hiddenFromMain reports as true.
 */
package org.welvitra.diary.appcore.entity.support

sealed class Visibility(val intValue: Int) {

    object HiddenFromMain: Visibility(1)

    object NoRestriction: Visibility(0)

    companion object {

        const val HIDDEN_FROM_MAIN = 1
        const val NO_RESTRICTION = 0

        fun defaultValue(): Visibility {
            return NoRestriction
        }

        /**
         * Null falls back to NoRestriction, but any other unknown integer, such as 2, throws from
         * fromIntValue.
         */
        fun fromIntValueOrDefault(intValue: Int?): Visibility {
            return if (intValue != null) fromIntValue(intValue) else defaultValue()
        }

        fun fromIntValue(intValue: Int): Visibility {
            return when (intValue) {
                0 -> NoRestriction
                1 -> HiddenFromMain
                else -> throw IllegalArgumentException("todoVisibility for $intValue")
            }
        }
    }

    val hiddenFromMain: Boolean
        get() {
            return this is HiddenFromMain
        }
}
