/*
 * Finds paired inline markers in a spannable builder, deletes them and spans the text between
 * them. Each subclass supplies its marker and its kind of span.
 */
package app.ixbetro.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

sealed class MarkdownElementProcess(val pattern: String) {
    val length = pattern.length

    // Strips each pair of markers and spans the text between them; an unmatched opening marker is put back.
    fun process(builder: SpannableStringBuilder) {
        var startIndex = 0
        var endIndex = 0
        while (true) {
            // Searching from the start again works because every marker already handled has been
            // deleted.
            startIndex = builder.indexOf(pattern)
            if (startIndex == -1) break
            builder.replace(startIndex, startIndex + length, "")
            endIndex = builder.indexOf(pattern)
            if (endIndex == -1) {
                // Putting the marker back ends the pass, since no later marker is left to pair
                // with it.
                builder.replace(startIndex, startIndex, pattern)
                return
            }
            builder.replace(endIndex, endIndex + length, "")
            // After both deletions the enclosed text runs from startIndex to endIndex, so "a**b**"
            // becomes "ab" with the span on 1..2.
            builder.setSpan(getSpan(), startIndex, endIndex, 0)
        }
    }
    abstract fun getSpan(): Any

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
    class Strikethrough : MarkdownElementProcess("~~") {
        override fun getSpan(): Any {
            return StrikethroughSpan()
        }
    }
}
