/*
 * Gives each whiteboard shape kind a fixed integer code, from 0 for Rect to 7 for RoundedRect, and
 * decodes those codes back into the matching object.
 */
package entity.support.whiteboard

sealed class WhiteboardShapeType(val intValue: Int) {
    data object Rect : WhiteboardShapeType(0)

    data object Circle : WhiteboardShapeType(1)

    data object Diamond : WhiteboardShapeType(2)

    data object Triangle : WhiteboardShapeType(3)

    data object Hexagon : WhiteboardShapeType(4)

    data object Star : WhiteboardShapeType(5)

    data object Arrow : WhiteboardShapeType(6)

    data object RoundedRect : WhiteboardShapeType(7)

    companion object {
        /**
         * Reverses intValue, so fromIntValue(s.intValue) returns s for each of the eight shapes,
         * while any other code, such as 8 or -1, throws IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): WhiteboardShapeType =
            when (intValue) {
                0 -> Rect
                1 -> Circle
                2 -> Diamond
                3 -> Triangle
                4 -> Hexagon
                5 -> Star
                6 -> Arrow
                7 -> RoundedRect
                else -> throw IllegalArgumentException(
                    "Unknown WhiteboardShapeType intValue: $intValue"
                )
            }
    }
}
