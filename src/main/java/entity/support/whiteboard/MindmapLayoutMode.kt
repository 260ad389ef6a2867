/*
 * Encodes the two mindmap layout modes as integers, and fromIntValue reverses intValue.
 */
package entity.support.whiteboard

sealed class MindmapLayoutMode(val intValue: Int) {
    data object RightOnly : MindmapLayoutMode(0)
    data object Balanced : MindmapLayoutMode(1)

    companion object {
        /**
         * Only 0 and 1 decode; any other value, such as 2, throws IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): MindmapLayoutMode {
            return when (intValue) {
                0 -> RightOnly
                1 -> Balanced
                else -> throw IllegalArgumentException("Unknown MindmapLayoutMode intValue: $intValue")
            }
        }
    }
}
