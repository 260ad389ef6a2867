/*
 * Encodes text alignment as integer codes 0, 1 and 2 for left, center and right, with fromIntValue
 * decoding them.
 */
package entity.support.whiteboard

sealed class WhiteboardTextAlign(val intValue: Int) {
    data object Left : WhiteboardTextAlign(0)

    data object Center : WhiteboardTextAlign(1)

    data object Right : WhiteboardTextAlign(2)

    companion object {
        /**
         * Any code outside 0 to 2 throws instead of defaulting.
         */
        fun fromIntValue(intValue: Int): WhiteboardTextAlign =
            when (intValue) {
                0 -> Left
                1 -> Center
                2 -> Right
                else -> throw IllegalArgumentException(
                    "Unknown WhiteboardTextAlign intValue: $intValue"
                )
            }
    }
}
