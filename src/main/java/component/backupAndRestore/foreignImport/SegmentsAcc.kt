/*
 * Groups a stream of characters into JourneySegments, returning a new copy on each addChar. Each
 * '>' gives HtmlTag.matchSegmentTag a chance to recognise a finished segment tag in the buffer.
 * Text left over at the end becomes one paragraph.
 */
package component.backupAndRestore.foreignImport

import component.textBody.notus.NotusInsertOperation

data class SegmentsAcc(
    val segments: List<JourneySegment> = listOf(),
    val workingSegmentText: String = "",
) {

    /**
     * Leftover text that is only whitespace adds no segment. The "&amp;" replacement runs last, so
     * "&amp;lt;" becomes "&lt;" and not "<".
     */
    fun finalizedSegments(): List<JourneySegment> = segments + listOfNotNull(
        JourneySegment.Paragraph(
            line = JourneyTextLine(
                text = listOf(NotusInsertOperation.Text(text = workingSegmentText.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")))
            )
        ).takeIf { workingSegmentText.isNotBlank() }
    )

    fun addChar(char: Char) = when (char) {
        '<' -> copy(
            workingSegmentText = workingSegmentText + char
        )

        '>' -> {
            val newWorkingSegmentText = workingSegmentText + char
            // On a match the buffer is cleared. A null from parseSegment is dropped, so that text
            // adds no segment.
            when (val segment = HtmlTag.matchSegmentTag(newWorkingSegmentText)) {
                is HtmlTag.Segment -> copy(
                    workingSegmentText = "",
                    segments = segments + listOfNotNull(
                        JourneyTextParser.parseSegment(
                            newWorkingSegmentText,
                            segment,
                        )
                    ),
                )

                else -> copy(
                    workingSegmentText = newWorkingSegmentText,
                )
            }
        }

        else -> copy(workingSegmentText = workingSegmentText + char)
    }
}
