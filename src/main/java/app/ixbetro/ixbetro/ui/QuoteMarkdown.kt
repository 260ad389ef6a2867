/*
 * Describes one quote line: it drops the "> " prefix and reports a range ending at the remaining
 * text's length, so the whole quote gets a block-quote span sized by scaleValue.
 */
package app.ixbetro.ixbetro.ui

import app.ixbetro.ixbetro.component.EnvironmentImpl
import org.welvitra.diary.ui.component.span.BlockQuoteSpan

class QuoteMarkdown(paragraph: String, val prefix: String, val scaleValue: Float = EnvironmentImpl.scale()): MarkdownsElement(paragraph) {
    override fun getSpannable(): Any {
        return BlockQuoteSpan((24 * scaleValue).toInt(), (4 * scaleValue).toInt())
    }

    override fun getRange(): IntRange {
        return 0..(paragraph.length - prefix.length)
    }

    override fun getToAppend(): String {
        return paragraph.removeRange(0, prefix.length)
    }
}
