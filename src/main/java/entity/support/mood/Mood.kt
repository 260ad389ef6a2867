/*
 * Models a five-level mood scale as singleton objects, each with a level from 1 (Terrible) to 5
 * (Wonderful). It turns stored integers back into moods and maps each mood to a color swatch.
 */
package entity.support.mood

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch

sealed class Mood(val moodLevel: Int) {
    object Wonderful : Mood(5)
    object Good : Mood(4)
    object Neutral : Mood(3)
    object Bad : Mood(2)
    object Terrible : Mood(1)

    companion object {
        const val WONDERFUL = 5
        const val GOOD = 4
        const val NEUTRAL = 3
        const val BAD = 2
        const val TERRIBLE = 1

        /**
         * Null or any value outside 1–5 gives null; for example, 3 gives Neutral and 0 gives null.
         * The constants must match the constructor levels so that fromIntValue(mood.intValue)
         * returns the same mood.
         */
        fun fromIntValue(value: Int?): Mood? = when (value) {
            WONDERFUL -> Wonderful
            GOOD -> Good
            NEUTRAL -> Neutral
            BAD -> Bad
            TERRIBLE -> Terrible
            else -> null
        }

    }

    val intValue: Int = moodLevel

}

inline val Mood.swatch: Swatch get() = when (this) {
        Mood.Wonderful -> Color.green.toSwatch()
        Mood.Good -> Color.blue.toSwatch()
        Mood.Neutral -> Color.purple.toSwatch()
        Mood.Bad -> Color.yellow.toSwatch()
        Mood.Terrible -> Color.red.toSwatch()
    }
