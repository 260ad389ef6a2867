/*
 * Holds a fraction from 0 to 1, checked on construction, and converts it to whole or fractional
 * percent.
 */
package data

import kotlin.math.roundToInt

data class Percentage(val base1Double: Double) {
    init {
        require(base1Double >= 0) { "base1Double can't be less than 0. Value: $base1Double" }
        require(base1Double <= 1) { "base1Double can't be more than 1. Value: $base1Double" }
    }

    /**
     * The ratio is clamped into range, so 150 of 100 gives 1.0, while 0 of 0 gives NaN and fails
     * the check.
     */
    constructor(currentValue: Long, totalValue: Long) : this(Math.max(Math.min(currentValue.toDouble() / totalValue.toDouble(), 1.0), 0.0))

    constructor(currentValue: Int, totalValue: Int) : this(Math.max(Math.min(currentValue.toDouble() / totalValue.toDouble(), 1.0), 0.0))

    // Never reports 100 unless the value is exactly 1
    val base100Int: Int
        get() {
            // For 0.996 this rounds 99.6 to 100, which the next line turns into 99.
            val result = (base1Double * 100).roundToInt()
            return if (result >= 100 && base1Double < 1) 99 else result
        }

    val base100Double: Double get() = base1Double * 100

    val invert get() = Percentage(1 - base1Double)

    companion object {
        fun zero(): Percentage = Percentage(0.0)
        fun oneHundred(): Percentage = Percentage(1.0)
    }

}
