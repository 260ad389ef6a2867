/*
 * Turns plain diary text into styled text when premium is on, and leaves it unchanged otherwise.
 * Each line is added to one builder. Bullet and quote lines go through the element extension,
 * which strips the prefix and spans the rest, and other lines are added as plain text. Bold,
 * italic and strikethrough markers are then resolved over the whole builder. renderText puts the
 * result into a TextView and processText returns it, and both follow the same steps.
 */
package app.ixbetro.ui

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.ixbetro.component.EnvironmentImpl
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getPremium

object MarkdownRenderer {
    /**
     * Read from DI on each access, so every call checks premium against the current preferences.
     */
    val preferences: Preferences
        get() = DI.preferences

    fun renderText(textView: TextView, text: String, scale: Float = EnvironmentImpl.scale()) {
        if (preferences.getPremium()) {
            val builder = SpannableStringBuilder()
            val paragraphs = text.lines()

            for ((index, paragraph) in paragraphs.withIndex()) {
                when {
                    // Longer prefixes are checked first, so " - x" loses all three prefix
                    // characters instead of matching " -" and keeping a space.
                    paragraph.startsWith(" - ") -> builder.append(
                        BulletMarkdown(paragraph, " - ", scale)
                    )
                    paragraph.startsWith(" -") -> builder.append(
                        BulletMarkdown(paragraph, " -", scale)
                    )
                    paragraph.startsWith("- ") -> builder.append(
                        BulletMarkdown(paragraph, "- ", scale)
                    )
                    paragraph.startsWith("-") -> builder.append(
                        BulletMarkdown(paragraph, "-", scale)
                    )
                    // Only "> " with a trailing space starts a quote, so ">" on its own stays
                    // plain text.
                    paragraph.startsWith("> ") -> builder.append(
                        QuoteMarkdown(paragraph, "> ", scale)
                    )
                    else -> {
                        // Every line but the first starts with a separator, so leading empty
                        // lines are kept.
                        builder.append((if (index > 0) "\n" else "") + paragraph)
                    }

                }
            }
            // Bold runs before Italic so each "**" is taken as a pair before single "*" markers
            // are matched. Markers can pair across lines.
            MarkdownElementProcess.Bold().process(builder)
            MarkdownElementProcess.Italic().process(builder)
            MarkdownElementProcess.Strikethrough().process(builder)

            textView.text = builder
        } else {
            textView.text = text
        }
    }

    fun processText(text: String, scale: Float = EnvironmentImpl.scale()): CharSequence {
        return if (preferences.getPremium()) {
            val builder = SpannableStringBuilder()
            val paragraphs = text.lines()

            for ((index, paragraph) in paragraphs.withIndex()) {
                when {
                    paragraph.startsWith(" - ") -> builder.append(
                        BulletMarkdown(paragraph, " - ", scale)
                    )
                    paragraph.startsWith(" -") -> builder.append(
                        BulletMarkdown(paragraph, " -", scale)
                    )
                    paragraph.startsWith("- ") -> builder.append(
                        BulletMarkdown(paragraph, "- ", scale)
                    )
                    paragraph.startsWith("-") -> builder.append(
                        BulletMarkdown(paragraph, "-", scale)
                    )
                    paragraph.startsWith("> ") -> builder.append(
                        QuoteMarkdown(paragraph, "> ", scale)
                    )
                    else -> {
                        builder.append((if (index > 0) "\n" else "") + paragraph)
                    }

                }
            }
            MarkdownElementProcess.Bold().process(builder)
            MarkdownElementProcess.Italic().process(builder)
            MarkdownElementProcess.Strikethrough().process(builder)

            builder

        } else {
            text
        }
    }

    /**
     * Drops every "*", which also covers "**", and every "~~". Bullet and quote prefixes stay in
     * place.
     */
    fun removeMarkdownSigns(text: String): CharSequence {
        return text
            .replace("*", "")
            .replace("~~", "")
    }

    // Appends the element's text on a new line and spans it; an empty item gets two spaces so the span has content.
    fun SpannableStringBuilder.append(markdown: MarkdownsElement) {
        // The separator depends on whether the builder has content, not on the line index, so an
        // item on the first line gets none.
        if (isNotEmpty()) {
            append("\n" + markdown.getToAppend())
        } else {
            append(markdown.getToAppend())
        }
        if (markdown.getRange().endInclusive != -1) {
            // For "- ab" added to an empty builder, start is 0 and endExclusive is 3, because
            // getRange's end already equals the text length, so end becomes 2 and the span covers
            // "ab".
            val start =
                length - markdown.getToAppend().length + markdown.getRange().start
            val endExclusive =
                length - (markdown.getToAppend().length - (markdown.getRange().endInclusive + 1))
            // An empty item such as "-" gives start L and endExclusive L+1, so two spaces are
            // appended and the span runs from L to L+2.
            val end = if (start == endExclusive - 1) {
                append("  ")
                endExclusive + 1
            } else endExclusive - 1
            setSpan(
                markdown.getSpannable(),
                start,
                end,
                0
            )
        }
    }
}
