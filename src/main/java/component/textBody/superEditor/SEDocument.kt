/*
 * Holds an editor document as a non-empty list of nodes and adds read-only helpers over it:
 * emptiness checks, a plain-text rendering, and collecting mentioned entities from text nodes and
 * table cells. The helpers branch on the node kinds Text, Table and Divider.
 */
package component.textBody.superEditor

import org.welvitra.diary.core.data.repository.IdGenerator
import entity.Entity
import entity.support.Item

data class SEDocument(
    val nodes: List<SENode>
) {
    init {
        require(nodes.isNotEmpty())
    }
    companion object {
        /**
         * Builds the single blank paragraph, which is exactly the shape isEmpty recognises.
         */
        fun empty(): SEDocument = SEDocument(
            nodes = listOf(SENode.Text.Paragraph(id = IdGenerator.newId(), text = SEAttributedText("")))
        )
    }
}

/**
 * True only for one paragraph with blank text; a lone blank quote or two blank paragraphs are not
 * empty.
 */
val SEDocument.isEmpty
    get() = nodes.size == 1 && (nodes.first() as? SENode.Text.Paragraph)?.text?.text?.isBlank() == true

/**
 * Broader than isEmpty: all text and every table cell blank, with dividers ignored, so a document
 * holding only a divider counts as blank.
 */
fun SEDocument.isBlank(): Boolean {
    if (isEmpty) return true
    return nodes.all { node ->
        when (node) {
            is SENode.Text -> node.text.text.isBlank()
            is SENode.Table -> node.rows.all { row -> row.all { cell -> cell.text.isBlank() } }
            is SENode.Divider -> true
        }
    }
}

fun SEDocument.toPlainText(): String {
    return nodes.joinToString("\n") { node ->
        when (node) {
            is SENode.Text -> {
                when (node) {
                    is SENode.Text.BulletListItem -> " • ${node.text.text}"
                    is SENode.Text.CheckboxListItem -> "${if (node.checked) "☑" else "☐"} ${node.text.text}"
                    is SENode.Text.NumberedListItem -> " • ${node.text.text}"
                    is SENode.Text.Code -> node.text.text
                    is SENode.Text.Quote -> "> ${node.text.text}"
                    else -> node.text.text
                }
            }
            is SENode.Table -> {
                // Each row becomes its own line with cells joined by " | ", so cells a and b give
                // "a | b".
                node.rows.joinToString("\n") { row ->
                    row.joinToString(" | ") { it.text }
                }
            }
            is SENode.Divider -> "-----"
        }
    }
}

/**
 * Keeps only entity mentions, drops date and statistics views, and keeps duplicates.
 */
val SEAttributedText.mentionedEntities: List<Item<Entity>> get() = attributes
    .map { it.attribute }
    .filterIsInstance<SEAttribute.Mention>()
    .mapNotNull { (it.data as? Mention.Entity)?.item }

val SENode.mentionedEntities: List<Item<Entity>> get() = when (this) {
    is SENode.Text -> text.mentionedEntities
    is SENode.Table -> rows.flatten().flatMap { it.mentionedEntities }
    is SENode.Divider -> listOf()
}

/**
 * Flattens node results in document order without removing repeats.
 */
val SEDocument.mentionedEntities: List<Item<Entity>> get() = nodes
    .flatMap { it.mentionedEntities }
