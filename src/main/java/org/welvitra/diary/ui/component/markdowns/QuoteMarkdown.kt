/*
 * Quote line: drops the prefix and spans the whole rest, as the range ends at paragraph length
 * minus prefix length; each spannable read builds a new BlockQuoteSpan of 24 and 4 times
 * scaleValue.
 */
package org.welvitra.diary.ui.component.markdowns

import org.welvitra.diary.android.Android
import org.welvitra.diary.ui.component.span.BlockQuoteSpan
import kotlin.ranges.IntRange

class QuoteMarkdown(paragraph: String, val prefix: String, val scaleValue: Float = Android.scale()): MarkdownsElement(paragraph) {
    override val spannable: Any
        get() {
            return BlockQuoteSpan((24 * scaleValue).toInt(), (4 * scaleValue).toInt())
        }

    override val range: IntRange
        get() {
            return IntRange(0, paragraph.length - prefix.length)
        }

    override val toAppend: String
        get() {
            return paragraph.removeRange(0, prefix.length).toString()
        }
}
