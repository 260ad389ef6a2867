/*
 * Shared contract for line elements: the text to append, its span object, and the span's range.
 */
package app.ixbetro.ui

import kotlin.ranges.IntRange

sealed class MarkdownsElement(
    val paragraph: String
) {
    abstract fun getRange(): IntRange

    abstract fun getSpannable(): Any

    abstract fun getToAppend(): String
}
