/*
 * Builds styled text from diary markdown: each line becomes a bullet, quote or plain line in one
 * SpannableStringBuilder, then the bold, italic and strikethrough passes run over the whole
 * result. renderText puts it in a TextView and processText returns it; both return the input
 * untouched when PreferenceImpl.isPremium is false.
 */
package org.welvitra.diary.ui.component.markdowns

import android.text.SpannableStringBuilder
import android.widget.TextView
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl

object MarkdownRenderer {
    /**
     * Renders markdown into the text view for premium users; others get the plain text.
     */
    fun renderText(textView: TextView, text: String, scale: Float = Android.scale()) {
        if (!PreferenceImpl.isPremium) {
            textView.text = text
            return
        }
        val builder = SpannableStringBuilder()
        for ((index, paragraph) in text.lines().withIndex()) {
            when {
                // Longer prefixes are tested first, so " - " is passed whole rather than matched
                // as " -".
                paragraph.startsWith(" - ") -> append(builder, BulletMarkdown(paragraph, " - ", scale))
                paragraph.startsWith(" -") -> append(builder, BulletMarkdown(paragraph, " -", scale))
                paragraph.startsWith("- ") -> append(builder, BulletMarkdown(paragraph, "- ", scale))
                paragraph.startsWith("-") -> append(builder, BulletMarkdown(paragraph, "-", scale))
                paragraph.startsWith("> ") -> append(builder, QuoteMarkdown(paragraph, "> ", scale))
                else -> {
                    // Plain lines get a newline unless they are the first line, while append
                    // decides by whether the builder is empty.
                    builder.append(if (index == 0) paragraph else "\n$paragraph")
                }
            }
        }
        // Inline passes run after the block spans exist; SpannableStringBuilder shifts those spans
        // as markers are deleted.
        MarkdownElementProcess.Bold().process(builder)
        MarkdownElementProcess.Italic().process(builder)
        MarkdownElementProcess.Strikethrough().process(builder)
        textView.text = builder
    }

    fun removeMarkdownSigns(text: String): CharSequence {
        // Strips every star, which covers both bold and italic, and double tildes; a lone tilde
        // stays.
        return text
                .replace("*","")
                .replace("~~","")
    }

    fun processText(text: String, scale: Float = Android.scale()): CharSequence {
        return if (!PreferenceImpl.isPremium)  text else {
            val builder = SpannableStringBuilder()
            for ((index, paragraph) in text.lines().withIndex()) {
                when {
                    paragraph.startsWith(" - ") -> append(builder, BulletMarkdown(paragraph, " - ", scale))
                    paragraph.startsWith(" -") -> append(builder, BulletMarkdown(paragraph, " -", scale))
                    paragraph.startsWith("- ") -> append(builder, BulletMarkdown(paragraph, "- ", scale))
                    paragraph.startsWith("-") -> append(builder, BulletMarkdown(paragraph, "-", scale))
                    paragraph.startsWith("> ") -> append(builder, QuoteMarkdown(paragraph, "> ", scale))
                    else -> builder.append(if (index == 0) paragraph else "\n$paragraph")
                }
            }
            MarkdownElementProcess.Bold().process(builder)
            MarkdownElementProcess.Italic().process(builder)
            MarkdownElementProcess.Strikethrough().process(builder)
            return builder
        }
    }

    /**
     * Span bounds are offsets into the appended text, so start is where toAppend begins plus
     * range.start, and end is that same base plus range.endInclusive, used as the exclusive end.
     * For example, "> hi" added to an empty builder gives toAppend "hi", range 0..2 and a span on
     * 0..2.
     */
    fun append(builder: SpannableStringBuilder, markdown: MarkdownsElement) {
        if (builder.isNotEmpty()) builder.append("\n" + markdown.toAppend) else builder.append(markdown.toAppend)
        if (markdown.range.endInclusive != -1) {
            val start = (builder.length - markdown.toAppend.length) + markdown.range.start
            var end = (builder.length - (markdown.toAppend.length - (markdown.range.endInclusive + 1))) - 1
            // An empty range gets two spaces so the span covers some text
            if (start == end) {
                builder.append("  ")
                end += 2
            }
            builder.setSpan(markdown.spannable, start, end, 0)
        }
    }
}
