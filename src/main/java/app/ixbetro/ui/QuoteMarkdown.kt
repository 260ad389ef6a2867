/*
 * Turns a "> " line into its text without the prefix, plus a block-quote span whose two sizes are
 * 24 and 4 times scaleValue.
 */
package app.ixbetro.ui

import app.ixbetro.component.EnvironmentImpl
import kotlin.ranges.IntRange
import org.welvitra.diary.ui.component.span.BlockQuoteSpan

class QuoteMarkdown(
    paragraph: String,
    val prefix: String,
    val scaleValue: Float = EnvironmentImpl.scale()
) : MarkdownsElement(paragraph) {

    override fun getSpannable(): Any {
        return BlockQuoteSpan((24.times(scaleValue)).toInt(), (4.times(scaleValue)).toInt())
    }

    /**
     * As for bullets, the end equals the appended length, and the renderer's append extension
     * turns it into the span's end.
     */
    override fun getRange(): IntRange {
        return 0..paragraph.length - prefix.length
    }

    override fun getToAppend(): String {
        return paragraph.removeRange(0, prefix.length)
    }
}
