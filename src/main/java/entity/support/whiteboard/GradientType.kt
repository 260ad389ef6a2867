package entity.support.whiteboard

/**
 * Gradient variants supported by the whiteboard canvas, stored by [intValue].
 */
sealed class GradientType(val intValue: Int) {
    data object Linear : GradientType(0)
    data object Radial : GradientType(1)
    data object Sweep : GradientType(2)

    companion object {
        /**
         * Keep this in step with each variant's intValue when adding one, since unmatched values
         * throw.
         */
        fun fromIntValue(value: Int): GradientType = when (value) {
            0 -> Linear
            1 -> Radial
            2 -> Sweep
            else -> throw IllegalArgumentException("Unknown GradientType: $value")
        }
    }
}
