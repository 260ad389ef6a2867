/*
 * Models one block of imported text: headers hold plain text, a paragraph holds one styled line,
 * and quotes and lists hold several lines, each ended by its own line break.
 */
package component.backupAndRestore.foreignImport

sealed class JourneySegment {

    /**
     * Headers keep only plain text, since the parser flattens their styled runs.
     */
    sealed class Header(open val text: String) : JourneySegment() {
        data class H1(override val text: String = "") : Header(text)
        data class H2(override val text: String = "") : Header(text)
        data class H3(override val text: String = "") : Header(text)
    }

    data class Paragraph(val line: JourneyTextLine = JourneyTextLine()) : JourneySegment()

    data class Quote(val lines: List<JourneyTextLine> = listOf()) : JourneySegment()

    /**
     * Subtypes differ only in each line's block attribute; checkbox lines also start with an empty
     * ballot box.
     */
    sealed class ListGroup(open val lines: List<JourneyTextLine>) : JourneySegment() {
        data class Numbered(override val lines: List<JourneyTextLine> = listOf()) : ListGroup(lines)
        data class Bullet(override val lines: List<JourneyTextLine> = listOf()) : ListGroup(lines)
        data class Checkbox(override val lines: List<JourneyTextLine> = listOf()) : ListGroup(lines)
    }
}
