/*
 * Encodes each link size as an integer, and fromIntValue decodes that integer back to the same
 * size.
 */
package entity.support.whiteboard

sealed class LinkSize(val intValue: Int) {
    data object Small : LinkSize(0)
    data object Medium : LinkSize(1)
    data object Big : LinkSize(2)

    companion object {
        /**
         * Values outside 0..2, such as 3, throw IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): LinkSize {
            return when (intValue) {
                0 -> Small
                1 -> Medium
                2 -> Big
                else -> throw IllegalArgumentException("Unknown LinkSize intValue: $intValue")
            }
        }
    }
}
