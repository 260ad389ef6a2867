/*
 * Maps each whiteboard font choice to a fixed integer code and back, so the choice can be stored
 * as a number, with fromIntValue reversing intValue.
 */
package entity.support.whiteboard

sealed class WhiteboardFontFamily(val intValue: Int) {
    data object Sans : WhiteboardFontFamily(0)

    data object Serif : WhiteboardFontFamily(1)

    data object Mono : WhiteboardFontFamily(2)

    data object Handwritten : WhiteboardFontFamily(3)

    companion object {
        /**
         * Codes outside 0 to 3 throw IllegalArgumentException rather than falling back to Sans.
         */
        fun fromIntValue(intValue: Int): WhiteboardFontFamily =
            when (intValue) {
                0 -> Sans
                1 -> Serif
                2 -> Mono
                3 -> Handwritten
                else -> throw IllegalArgumentException(
                    "Unknown WhiteboardFontFamily intValue: $intValue"
                )
            }
    }
}
