package value

import serializable.intValue

sealed class Neutrality {
    object Negative : Neutrality()
    object Neutral : Neutrality()
    object Positive : Neutrality()

    companion object {
        /**
         * Inverse of each object's intValue; any integer matching none of the three throws
         * IllegalArgumentException.
         */
        fun fromIntValue(value: Int): Neutrality = when (value) {
            Negative::class.intValue -> Negative
            Neutral::class.intValue -> Neutral
            Positive::class.intValue -> Positive
            else -> throw IllegalArgumentException("Invalid value: $value")
        }
    }
}
