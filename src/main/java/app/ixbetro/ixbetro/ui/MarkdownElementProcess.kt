/*
 * Turns paired inline markers in a SpannableStringBuilder into spans and deletes the markers. Each
 * subclass fixes its marker and its span. process pairs markers from left to right, and an opening
 * marker with no partner is put back.
 */
package app.ixbetro.ixbetro.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

sealed class MarkdownElementProcess(val pattern: String) {
    val length = pattern.length
    abstract fun getSpan(): Any
    fun process(builder: SpannableStringBuilder) {
        var firstIndex = builder.indexOf(pattern)
        while (firstIndex != -1) {
            // Removing the opening marker first shifts the later text left, so the closing
            // marker's index found next is already the span's exclusive end; e.g. "a**b**c" gives
            // span 1..2 over "b".
            builder.replace(firstIndex, firstIndex + length, "")
            var secondIndex = builder.indexOf(pattern)
            if (secondIndex == -1) {
                // No closing marker: restore the opening one and stop
                builder.replace(firstIndex, firstIndex, pattern)
                return
            } else {
                builder.replace(secondIndex, secondIndex + length, "")
                builder.setSpan(getSpan(), firstIndex, secondIndex, 0)
                firstIndex = builder.indexOf(pattern)
            }
        }
    }

    class Bold: MarkdownElementProcess("**") {
        override fun getSpan(): StyleSpan {
            return StyleSpan(Typeface.BOLD)
        }
    }

    class Italic: MarkdownElementProcess("*") {
        override fun getSpan(): StyleSpan {
            return StyleSpan(Typeface.ITALIC)
        }
    }

    class Strikethrough: MarkdownElementProcess("~~") {
        override fun getSpan(): Any {
            return StrikethroughSpan()
        }
    }
}
