/*
 * Wraps a column width and rejects any value outside 1 to 10 when constructed.
 */
package value

data class ColumnWidth(
    val width: Int
) {
    init {
        require (width in 1..10) { "Column width must be between 1 and 10" }
    }
    companion object {
        val default = ColumnWidth(3)
    }
}
