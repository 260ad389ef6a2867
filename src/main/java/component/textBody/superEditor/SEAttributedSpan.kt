/*
 * Ties one attribute to a start and end offset, checked in init to be non-negative and ordered.
 */
package component.textBody.superEditor

data class SEAttributedSpan(
    val attribute: SEAttribute,
    val start: Int,
    val end: Int
) {
    init {
        require(start >= 0)
        require(end >= start)
    }
    /**
     * Takes range.last as the end, so 2..5 gives end 5, and an empty range such as 5..4 fails the
     * init check.
     */
    constructor(attribute: SEAttribute, range: IntRange): this(attribute, range.first, range.last)
}
