/*
 * Wraps an intensity level from 0 to 5, where 0 means none, and converts it to a percentage.
 */
package entity.support.tracker

import data.Percentage

@JvmInline
value class ChoiceIntensity(val value: Int) {

    init {
        // Only 0 through 5 are accepted, so 6 or any negative value throws.
        if (value < 0 || value >= 6) throw IllegalArgumentException("ChoiceIntensity error, invalid value: $value")
    }

    fun toPercentage() : Percentage {
        // Each level adds 20 percent, so level 3 gives 60 out of 100.
        return Percentage(value * 20, 100)
    }

    companion object {
        fun none() : ChoiceIntensity {
            return ChoiceIntensity(0)
        }
    }
}
