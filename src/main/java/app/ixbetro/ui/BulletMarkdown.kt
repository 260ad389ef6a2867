/*
 * Turns a line that starts with a bullet prefix into its text without that prefix, plus a bullet
 * span whose two sizes are 24 and 4 times scaleValue.
 */
package app.ixbetro.ui

import app.ixbetro.component.EnvironmentImpl
import kotlin.ranges.IntRange
import org.welvitra.diary.ui.component.span.BulletListItemSpan

class BulletMarkdown(
    paragraph: String,
    val prefix: String,
    val scaleValue: Float = EnvironmentImpl.scale()
) : MarkdownsElement(paragraph) {
    override fun getSpannable(): Any {
        return BulletListItemSpan((24.times(scaleValue)).toInt(), (4.times(scaleValue)).toInt())
    }

    /**
     * The inclusive end equals the appended text's length, so "- ab" with prefix "- " gives 0..2.
     */
    override fun getRange(): IntRange {
        return 0..paragraph.length - prefix.length
    }

    override fun getToAppend(): String {
        return paragraph.removeRange(0, prefix.length)
    }
}
