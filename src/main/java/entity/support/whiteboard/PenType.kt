/*
 * Encodes eight pen kinds, including Eraser, as the integers 0 to 7, and fromIntValue inverts
 * intValue. Changing an assignment therefore changes what existing integers decode to.
 */
package entity.support.whiteboard

sealed class PenType(val intValue: Int) {
    data object Pen : PenType(0)
    data object Pencil : PenType(1)
    data object Marker : PenType(2)
    data object Highlighter : PenType(3)
    data object Brush : PenType(4)
    data object FountainPen : PenType(5)
    data object Crayon : PenType(6)
    data object Eraser : PenType(7)

    companion object {
        /**
         * Each integer maps to exactly one object; anything outside 0..7, such as 8, throws
         * IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): PenType {
            return when (intValue) {
                0 -> Pen
                1 -> Pencil
                2 -> Marker
                3 -> Highlighter
                4 -> Brush
                5 -> FountainPen
                6 -> Crayon
                7 -> Eraser
                else -> throw IllegalArgumentException("Unknown PenType intValue: $intValue")
            }
        }
    }
}
