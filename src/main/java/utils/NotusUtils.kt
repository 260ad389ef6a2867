/*
 * Converts a small Markdown subset into Notus text inserts. Each line is classified by its prefix,
 * and lineSegments splits its text into plain, bold, italic and strikethrough segments.
 * toNotusOperation then turns each segment into a styled insert, and heading and block formatting
 * is carried by the insert that ends the line.
 */
package utils

import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation

object NotusUtils {
    /**
     * Replacing "\n\n" with "\n" first drops the blank line between Markdown paragraphs, so
     * "a\n\nb" yields two document lines, not three.
     */
    fun documentFromMarkdown(text: String): List<NotusInsertOperation.Text> {
        return text.replace("\n\n", "\n").lines().map { line ->
            when {
                line.startsWith(" - ") -> Line.Bullet(line.removePrefix(" - ").lineSegments())
                line.startsWith("> ") -> Line.Quote(line.removePrefix("> ").lineSegments())
                // "###" is tested before "##" and "#" because each longer header prefix also
                // starts with the shorter ones. A " - " bullet needs the leading space.
                line.startsWith("###") -> Line.Header3(line.removePrefix("###").lineSegments())
                line.startsWith("##") -> Line.Header2(line.removePrefix("##").lineSegments())
                // Header segments are later joined and trimmed into one plain insert, so inline
                // styles inside a header are dropped.
                line.startsWith("#") -> Line.Header1(line.removePrefix("#").lineSegments())
                else -> Line.Normal(line.lineSegments())
            }
        }.flatMap { line ->
            when (line) {
                is Line.Header1 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text }.trim()),
                    NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading1)
                )

                is Line.Header2 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text }.trim()),
                    NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading2)
                )

                is Line.Header3 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text }.trim()),
                    NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading3)
                )

                is Line.Normal -> line.segments.map { it.toNotusOperation() } +
                        NotusInsertOperation.Text("\n", emptyList())
                is Line.Bullet -> line.segments.map { it.toNotusOperation() } +
                        NotusInsertOperation.Text("\n", listOf(NotusAttribute.Block.Bullet))
                is Line.Quote -> line.segments.map { it.toNotusOperation() } +
                        NotusInsertOperation.Text("\n", listOf(NotusAttribute.Block.Quote))
            }
        }
    }
}

/**
 * Splits text in one pass. helper.processing buffers everything since the last emitted segment,
 * opening markers included, and helper.onPattern records the open marker, "*", "**" or "~~". A
 * closing marker emits the text before the opener as Normal, if it is not empty, plus the enclosed
 * text as the styled segment, then clears the buffer; "a *b* c" gives Normal("a "), Italic("b"),
 * Normal(" c"). Markers of another kind inside an open pattern stay as text.
 */
fun String.lineSegments(): List<LineSegment> {
    val helper = FoldHelper(mutableListOf(), null, "", -1)
    forEachIndexed { index, char ->
        val last = index == length - 1
        when(char) {
            '*' -> {
                when(helper.onPattern) {
                    null -> {
                        when {
                            last.not() -> {
                                helper.onPattern = "*"
                                helper.patternStart = index
                                helper.processing += char
                            }
                            // A lone trailing '*' opens nothing and is flushed as plain text;
                            // clearing processing keeps the end-of-string check from adding it a
                            // second time.
                            last -> {
                                with(helper) {
                                    if (processing.isNotEmpty()) {
                                        segments.add(LineSegment.Normal(processing + char))
                                        processing = ""
                                    } else {
                                        segments.add(LineSegment.Normal(char.toString()))
                                    }
                                }
                            }
                        }
                    }
                    "*" -> {
                        when {
                           // A '*' right after the opener upgrades the pattern to bold, while a
                           // later one closes the italic, split at the first '*' in the buffer.
                           helper.processing.endsWith("*") -> {
                                    helper.onPattern = "**"
                                    helper.processing += char
                           }
                            else -> {
                                with(helper) {
                                    segments.addAll(listOfNotNull(
                                            LineSegment.Normal(processing.substringBefore("*")).takeIf { it.text.isNotEmpty()},
                                            LineSegment.Italic(processing.substringAfter("*"))
                                    ).filterNotNull())
                                    onPattern = null
                                    patternStart = -1
                                    processing = ""
                                }
                            }
                        }
                    }
                    "**" -> {
                        when {
                            // For "**b**" the buffer reaches "**b*" at the first closing star. The
                            // second star closes the bold, and removeSuffix drops the pending
                            // star, giving Bold("b").
                            helper.processing.endsWith("*") -> {
                                with(helper) {
                                    segments.addAll(listOfNotNull(
                                            LineSegment.Normal(processing.substringBefore("**")).takeIf { it.text.isNotEmpty() },
                                            LineSegment.Bold(processing.substringAfter("**").removeSuffix("*"))
                                    ).filterNotNull())
                                    processing = ""
                                    patternStart = -1
                                    onPattern = null
                                }
                            }
                            else -> {
                                helper.processing += char
                            }
                        }
                    }
                    else -> helper.processing += char
                }
            }
            '~' -> {
                when(helper.onPattern) {
                    null -> {
                        // A single '~' is plain text; only a second consecutive '~' opens
                        // strikethrough.
                        when (helper.processing.lastOrNull()){
                            '~' -> {
                                helper.onPattern = "~~"
                                helper.patternStart = helper.processing.indexOf('~')
                                helper.processing += char
                            }
                            else -> helper.processing += char
                        }
                    }
                    "~~" -> {
                        when(helper.processing.lastOrNull()){
                            '~' -> {
                                with(helper) {
                                    segments.addAll(listOfNotNull(
                                            LineSegment.Normal(processing.substringBefore("~~")).takeIf { it.text.isNotEmpty() },
                                            LineSegment.Strikethrough(processing.substringAfter("~~").removeSuffix("~"))
                                    ).filterNotNull())
                                    onPattern = null
                                    patternStart = -1
                                    processing = ""
                                }
                            }
                            else -> helper.processing += char
                        }
                    }
                    else -> helper.processing += char
                }
            }
            else -> {
                helper.processing += char
            }
        }

        // String ends
        if (last && helper.processing.isNotEmpty()) {
            // An unclosed pattern is emitted with its markers, so "*a" becomes Normal("*a").
            helper.segments.add(LineSegment.Normal(helper.processing))
        }
    }
    return helper.segments
}

/**
 * Each styled kind gets one attribute set to true, and Normal gets none.
 */
fun LineSegment.toNotusOperation(): NotusInsertOperation.Text {
    return when(this) {
        is LineSegment.Normal -> NotusInsertOperation.Text(text, emptyList())
        is LineSegment.Bold -> NotusInsertOperation.Text(text, listOf(NotusAttribute.Bold(true)))
        is LineSegment.Italic  -> NotusInsertOperation.Text(text, listOf(NotusAttribute.Italic(true)))
        is LineSegment.Strikethrough -> NotusInsertOperation.Text(text, listOf(NotusAttribute.Strikethrough(true)))
    }
}
