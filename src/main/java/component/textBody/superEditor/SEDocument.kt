package component.textBody.superEditor

import org.welvitra.diary.core.data.repository.IdGenerator

data class SEDocument(
    val nodes: List<SENode>
) {
    init {
        // A document always holds at least one node; an empty list throws.
        require(nodes.isNotEmpty())
    }
    companion object {
        /**
         * Meets the non-empty rule with one blank paragraph.
         */
        fun empty(): SEDocument = SEDocument(
            nodes = listOf(SENode.Text.Paragraph(id = IdGenerator.newId(), text = SEAttributedText("")))
        )
    }
}
