/*
 * Encodes the two connector styles as integers 0 and 1, and fromIntValue maps them back to
 * objects.
 */
package entity.support.whiteboard

sealed class ConnectorStyle(val intValue: Int) {
    data object Straight : ConnectorStyle(0)
    data object Curved : ConnectorStyle(1)

    companion object {
        /**
         * Any other integer throws IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): ConnectorStyle = when (intValue) {
            0 -> Straight
            1 -> Curved
            else -> throw IllegalArgumentException("Unknown ConnectorStyle intValue: $intValue")
        }
    }
}
