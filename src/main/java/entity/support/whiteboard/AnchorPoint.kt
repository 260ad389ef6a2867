/*
 * Pairs five anchor positions with fixed integers, and fromIntValue reverses intValue so each
 * object round-trips; for example, 3 gives Left.
 */
package entity.support.whiteboard

sealed class AnchorPoint(val intValue: Int) {
    data object Top : AnchorPoint(0)
    data object Right : AnchorPoint(1)
    data object Bottom : AnchorPoint(2)
    data object Left : AnchorPoint(3)
    data object Auto : AnchorPoint(4)

    companion object {
        /**
         * Any value outside 0 to 4 throws IllegalArgumentException rather than falling back to
         * Auto.
         */
        fun fromIntValue(intValue: Int): AnchorPoint = when (intValue) {
            0 -> Top
            1 -> Right
            2 -> Bottom
            3 -> Left
            4 -> Auto
            else -> throw IllegalArgumentException("Unknown AnchorPoint intValue: $intValue")
        }
    }
}
