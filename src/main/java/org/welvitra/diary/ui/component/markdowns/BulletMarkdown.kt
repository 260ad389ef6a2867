/*
 * Turns a prefixed paragraph into a bullet item, dropping the prefix and sizing the span by screen
 * scale.
 */
package org.welvitra.diary.ui.component.markdowns

import org.welvitra.diary.android.Android
import org.welvitra.diary.ui.component.span.BulletListItemSpan

class BulletMarkdown(paragraph: String,
                     val prefix: String,
                     val scaleValue: Float = Android.scale()) : MarkdownsElement(paragraph) {

    override val spannable: Any get() {
        // At scale 2 this passes 48 and 8.
        return BulletListItemSpan((24 * scaleValue).toInt(), (4.toFloat() * scaleValue).toInt())
    }

    override val range: IntRange get() {
        // Inclusive range: paragraph "- ab" with prefix "- " gives 0..2.
        return IntRange(0, paragraph.length - prefix.length)
    }

    override val toAppend: String get() {
        return paragraph.removeRange(0, prefix.length).toString()
    }
}
