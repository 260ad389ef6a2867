/*
 * Builds text nodes from PDF text elements one line at a time using an immutable helper. Elements
 * gather in workingLine, then each finished line either extends the open group or starts a new
 * one, which pushes the previous group into finishedGroups. Every method returns a new copy, so
 * callers must keep the returned value; empty-text elements are dropped whenever lines are merged.
 */
package data.pdf

private data class ExtractingHelper(
    val finishedGroups: List<PDFBodyItem.TextNode> = emptyList(),
    val workingGroup: PDFBodyItem.TextNode? = null,
    val workingLine: List<PDFTextElement>? = null
) {
    fun addToLine(elements: List<PDFTextElement>): ExtractingHelper {
        return copy(workingLine = (workingLine.orEmpty() + elements).filter { it.text.isNotEmpty() })
    }

    fun finishLine(endLine: List<PDFTextElement>): List<PDFTextElement> {
        return (workingLine.orEmpty() + endLine).filter { it.text.isNotEmpty() }
    }

    fun withEndLineOfWorkingGroup(endLine: List<PDFTextElement>): ExtractingHelper {
        // Throws if no group is open yet, so newGroup must run before the first call of this.
        return copy(workingGroup = workingGroup!!.newLineOfGroup(finishLine(endLine)), workingLine = null)
    }

    fun newGroup(
        endLine: List<PDFTextElement>,
        create: (List<PDFTextElement>) -> PDFBodyItem.TextNode
    ): ExtractingHelper {
        return copy(
            finishedGroups = finishedGroups + listOfNotNull(workingGroup),
            workingGroup = create(finishLine(endLine)),
            workingLine = null
        )
    }
}

/**
 * The group with [line] added as its next line: the line's elements follow the group's after a
 * line break; the kind of node and its other fields stay.
 */
private fun PDFBodyItem.TextNode.newLineOfGroup(line: List<PDFTextElement>): PDFBodyItem.TextNode {
    val lines = elements + PDFTextElement.Text(text = "\n") + line
    return when (this) {
        is PDFBodyItem.TextNode.Bullet -> copy(elements = lines)
        is PDFBodyItem.TextNode.Checkbox -> copy(elements = lines)
        is PDFBodyItem.TextNode.Code -> copy(elements = lines)
        is PDFBodyItem.TextNode.Heading -> copy(elements = lines)
        is PDFBodyItem.TextNode.Numbered -> copy(elements = lines)
        is PDFBodyItem.TextNode.Paragraph -> copy(elements = lines)
        is PDFBodyItem.TextNode.Quote -> copy(elements = lines)
    }
}
