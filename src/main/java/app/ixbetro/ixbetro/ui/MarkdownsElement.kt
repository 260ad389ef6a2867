/*
 * Declares what a block-level line gives the renderer: its span, its range and its stripped text.
 */
package app.ixbetro.ixbetro.ui

sealed class MarkdownsElement(val paragraph: String) {
    abstract fun getSpannable(): Any
    abstract fun getRange(): IntRange
    abstract fun getToAppend(): String
}
