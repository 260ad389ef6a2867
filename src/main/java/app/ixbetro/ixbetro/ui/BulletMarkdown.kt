/*
 * Describes one bullet line for MarkdownRenderer: it strips the matched prefix and reports a range
 * ending at the stripped text's length, so the renderer spans the whole item.
 */
package app.ixbetro.ixbetro.ui

import app.ixbetro.ixbetro.component.EnvironmentImpl
import org.welvitra.diary.ui.component.span.BulletListItemSpan

class BulletMarkdown(paragraph: String, val prefix: String, val scaleValue: Float = EnvironmentImpl.scale()): MarkdownsElement(paragraph) {
    override fun getSpannable(): Any {
        return BulletListItemSpan((24 * scaleValue).toInt(), (4 * scaleValue).toInt())
    }

    override fun getRange(): IntRange {
        return 0..(paragraph.length - prefix.length)
    }

    override fun getToAppend(): String {
        return paragraph.removeRange(0, prefix.length)
    }
}
