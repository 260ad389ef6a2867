package utils

import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation

object NotusUtils {
    /**
     * Each source line becomes its text inserts followed by a "\n" insert that carries the line's
     * heading or block attribute. Headings are emitted as one plain text insert, so inline
     * formatting inside them is dropped.
     */
    fun documentFromMarkdown(text: String): List<NotusInsertOperation.Text> {
        // Collapsing "\n\n" to "\n" removes the blank line between paragraphs. A run of three
        // newlines still leaves one empty line.
        return text.replace("\n\n", "\n").lines().map { line ->
            when {
                // Bullets need the leading space in " - ", so a line starting "- " stays normal
                // text.
                line.startsWith(" - ") -> Line.Bullet(lineSegments(line.removePrefix(" - ")))
                line.startsWith("> ") -> Line.Quote(lineSegments(line.removePrefix("> ")))
                // Longer heading prefixes are checked first, since "#" also matches "##" and
                // "###".
                line.startsWith("###") -> Line.Header3(lineSegments(line.removePrefix("###")))
                line.startsWith("##") -> Line.Header2(lineSegments(line.removePrefix("##")))
                line.startsWith("#") -> Line.Header1(lineSegments(line.removePrefix("#")))
                else -> Line.Normal(lineSegments(line))
            }
        }.flatMap { line ->
            when (line) {
                is Line.Header1 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text.trim() }),
                    NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading1)
                )

                is Line.Header2 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text }.trim()),
                    NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading2)
                )

                is Line.Header3 -> listOf(
                    NotusInsertOperation.Text(line.segments.joinToString("") { it.text.trim() }),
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
