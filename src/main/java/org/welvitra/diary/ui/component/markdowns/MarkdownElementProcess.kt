/*
 * Turns paired inline markers into style spans: each subclass names a marker and makes a fresh
 * span, and process deletes each marker pair and spans the text between them. Bold must run before
 * Italic, or the single star would eat each half of "**".
 */
package org.welvitra.diary.ui.component.markdowns

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

sealed class MarkdownElementProcess(val pattern: String) {
    /**
     * For example, in "a**b**c" the markers at 1 and then 2 are deleted, giving "abc" with a span
     * on 1..2.
     */
    fun process(builder: SpannableStringBuilder) {
        var replaceThisString = true
        while (replaceThisString) {
            replaceThisString = false
            val i = builder.indexOf(pattern)
            if (i != -1) {
                builder.replace(i, i + length, "")
                val j = builder.indexOf(pattern)
                if (j != -1) {
                    builder.replace(j, j + length, "")
                    replaceThisString = true
                    builder.setSpan(getSpan(), i, j, 0)
                } else {
                    // No closing pattern: put the opening one back and stop
                    builder.replace(i, i, pattern)
                }
            }
        }
    }

    abstract fun getSpan(): Any
    val length: Int = pattern.length

    class Strikethrough : MarkdownElementProcess("~~") {
        override fun getSpan(): Any {
            return StrikethroughSpan()
        }
    }

    class Bold : MarkdownElementProcess("**") {
        override fun getSpan(): StyleSpan {
            return StyleSpan(Typeface.BOLD)
        }
    }

    class Italic : MarkdownElementProcess("*") {
        override fun getSpan(): StyleSpan {
            return StyleSpan(Typeface.ITALIC)
        }
    }
}
