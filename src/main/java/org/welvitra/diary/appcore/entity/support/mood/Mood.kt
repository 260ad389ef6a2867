/*
 * Maps diary mood levels onto five singleton subclasses, level 5 for Wonderful down to 1 for
 * Terrible, with fromIntValue converting an Int back.
 */
package org.welvitra.diary.appcore.entity.support.mood

sealed class Mood(val moodLevel: Int) {
    val intValue = moodLevel

    object Wonderful: Mood(5)
    object Good: Mood(4)
    object Neutral: Mood(3)
    object Bad: Mood(2)
    object Terrible: Mood(1)

    companion object {
        /**
         * Returns null for a null value or any value outside 1 to 5.
         */
        fun fromIntValue(value: Int?): Mood? =
                when(value) {
                    5 -> Wonderful
                    4 -> Good
                    3 -> Neutral
                    2 -> Bad
                    1 -> Terrible
                    else -> null
                }

    }

}
