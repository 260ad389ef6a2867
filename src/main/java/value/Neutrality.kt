/*
 * Turns an integer back into one of three singleton neutrality values by matching it against the
 * integer getIntValue gives each object's class.
 */
package value

import serializable.getIntValue

sealed class Neutrality {
    object Negative : Neutrality()
    object Neutral : Neutrality()
    object Positive : Neutrality()

    companion object {
        /**
         * An integer with no matching class throws IllegalArgumentException.
         */
        fun fromIntValue(value: Int): Neutrality = when (value) {
            getIntValue(Negative::class) -> Negative
            getIntValue(Neutral::class) -> Neutral
            getIntValue(Positive::class) -> Positive
            else -> throw IllegalArgumentException("Invalid value: $value")
        }
    }
}
