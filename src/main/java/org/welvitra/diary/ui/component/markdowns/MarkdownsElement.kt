/*
 * A parsed line: its span, span range and text to append.
 */
package org.welvitra.diary.ui.component.markdowns

import kotlin.ranges.IntRange

sealed class MarkdownsElement(val paragraph: String) {
    abstract val spannable: Any
    abstract val range: IntRange
    abstract val toAppend: String
}
