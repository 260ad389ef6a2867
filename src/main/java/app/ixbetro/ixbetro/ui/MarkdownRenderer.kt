/*
 * Converts diary text into styled text when the premium preference is set, and otherwise passes it
 * through unchanged. Each line is sorted into bullet, quote or plain text; bullet and quote lines
 * go through the MarkdownsElement append extension below, which strips the prefix and spans the
 * rest. Bold, italic and strikethrough markers are then resolved over the whole builder.
 * renderText and processText run the same steps: one writes into a TextView, the other returns the
 * result.
 */
package app.ixbetro.ixbetro.ui

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.ixbetro.ixbetro.component.EnvironmentImpl
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.premium

object MarkdownRenderer {
    val preferences: Preferences get() = DI.preferences
    fun renderText(textView: TextView, text: String, scale: Float = EnvironmentImpl.scale()) {
        if (preferences.premium) {
            val builder = SpannableStringBuilder()
            text.lines().forEachIndexed { index, line ->
                when {
                    // Longer prefixes are tested first, so " - " is stripped whole rather than
                    // through " -", which would leave a leading space; the bare "-" case catches
                    // any other dash line.
                    line.startsWith(" - ") -> builder.append(BulletMarkdown(line, " - ", scale))
                    line.startsWith(" -") -> builder.append(BulletMarkdown(line, " -", scale))
                    line.startsWith("- ") -> builder.append(BulletMarkdown(line, "- ", scale))
                    line.startsWith("-") -> builder.append(BulletMarkdown(line, "-", scale))
                    line.startsWith("> ") -> builder.append(QuoteMarkdown(line, "> ", scale))

                    else -> {
                        // Lines are joined with "\n" after the first line, so leading empty lines
                        // are kept.
                        val prefix = if (index > 0) "\n" else ""
                        builder.append(prefix + line)
                    }
                }
            }
            // Bold must run before Italic, or each "**" would be consumed as two single "*"
            // markers.
            MarkdownElementProcess.Bold().process(builder)
            MarkdownElementProcess.Italic().process(builder)
            MarkdownElementProcess.Strikethrough().process(builder)
            textView.text = builder
        } else {
            textView.text = text
        }
    }

    fun processText(text: String, scale: Float = EnvironmentImpl.scale()): CharSequence {
        return if (preferences.premium) {
            val builder = SpannableStringBuilder()
            text.lines().forEachIndexed { index, line ->
                when {
                    line.startsWith(" - ") -> builder.append(BulletMarkdown(line, " - ", scale))
                    line.startsWith(" -") -> builder.append(BulletMarkdown(line, " -", scale))
                    line.startsWith("- ") -> builder.append(BulletMarkdown(line, "- ", scale))
                    line.startsWith("-") -> builder.append(BulletMarkdown(line, "-", scale))
                    line.startsWith("> ") -> builder.append(QuoteMarkdown(line, "> ", scale))

                    else -> {
                        val prefix = if (index > 0) "\n" else ""
                        builder.append(prefix + line)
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

    fun removeMarkdownSigns(text: String): CharSequence {
        // Removing every "*" also removes the "**" bold markers.
        return text.replace("*", "").replace("~~", "")
    }

    /**
     * Bullet and quote lines add their own newline only when the builder already holds text,
     * whereas plain lines decide by line index.
     */
    fun SpannableStringBuilder.append(markdown: MarkdownsElement) {
        when {
            length > 0 -> {
                append("\n" + markdown.getToAppend())
            }
            else -> {
                append(markdown.getToAppend())
            }
        }
        if (markdown.getRange().endInclusive != -1) {
            val start = length - markdown.getToAppend().length + markdown.getRange().first
            // Both offsets count back from the builder's end, so a prepended "\n" is left out. For
            // "- ab", the appended "ab" has range 0..2, which gives start = length - 2 and end =
            // length, covering exactly "ab".
            val end = length - (markdown.getToAppend().length - (markdown.getRange().endInclusive + 1)) - 1
            if (start == end) {
                // Empty item: pad with spaces so the span has text to cover
                append("  ")
                setSpan(markdown.getSpannable(), start, end + 2, 0)
            } else {
                setSpan(markdown.getSpannable(), start, end, 0)
            }
        }
    }
}
