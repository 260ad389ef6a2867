/*
 * Holds content as top media ids, body items and attachments, with builders, merging, blank checks
 * and collection of mentioned entities. The duplicateForNewEntity chain walks from content to body
 * items, editor documents, text nodes and their attributed spans. At each span a highlight or an
 * inline-note mention is re-saved as a new embedding under the new parent, and the span is pointed
 * at the new id. These calls suspend because they read and write the embeddings repository, and
 * each copy is saved before the span that refers to it is returned.
 */
package entity.support

import entity.entityData.BodyItem

import kotlin.collections.emptyList
import kotlin.collections.listOf

import org.welvitra.diary.core.data.repository.IdGenerator

import utils.StringUtils

import value.Attachment
import component.textBody.superEditor.HighlightComment
import component.textBody.superEditor.Mention
import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedSpan
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode
import component.textBody.superEditor.copyWithText
import entity.Embedding
import entity.Entity
import entity.entityData.medias
import entity.entityData.asPlainText
import entity.entityData.mergeAdjacentItems
import entity.entityData.mentionedEntities
import entity.entityData.toData
import entity.support.embedding.toEmbeddingParent
import entity.toItem
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import value.entityOrNull

data class RichContent(
        val topMedias: List<String>,
        val body: List<BodyItem>,
        val attachments: List<Attachment>
) {

    companion object{
        /**
         * Starts with one empty Notus text item rather than an empty body list.
         */
        fun empty() = RichContent(
                emptyList(),
                listOf(BodyItem.emptyNotusText()),
                emptyList()
        )

        fun fromPlainText(text: String): RichContent {
            return RichContent(
                    emptyList(),
                    listOf(BodyItem.Text.Plain(IdGenerator.newId(), text)),
                    emptyList()
            )
        }

        /**
         * For an external calendar event's note,
         * which can be either plain text or HTML. Use this method to handle both cases
         */
        fun fromExternalCalendarNote(raw: String, isHtml: Boolean): RichContent {
            // HTML notes are turned into plain text for the body and keep their markup only for
            // link extraction.
            val rawText = if (isHtml) StringUtils.convertHTMLToPlainText(raw, true) else raw
            val rawHtml = if (isHtml) raw else ""
            return RichContent(
                    emptyList(),
                    listOf(BodyItem.Text.Plain(IdGenerator.newId(), rawText)),
                    StringUtils.extractLinks(rawHtml, rawText).map { Attachment.URL(IdGenerator.newId(), null, it.url, it.title) }
            )
        }
    }
}

val RichContent.allMedias: List<String>
    get() = topMedias + body.flatMap {
        it.medias
    }

fun RichContent.asPlainText() = body.asPlainText()

/**
 * Blank only when there is no media at top or in the body, no attachment, and the text is blank.
 */
fun RichContent.isBlank() = allMedias.isEmpty() && asPlainText().isBlank() && attachments.isEmpty()

fun RichContent.isNotBlank() = !isBlank()

val RichContent?.orEmpty get() = this ?: RichContent.empty()

fun RichContent.append(other: RichContent): RichContent {
    // Each list is concatenated with this content first, then adjacent body items are merged so
    // items meeting at the join can combine.
    val newRichContent = RichContent(topMedias = topMedias + other.topMedias, body = body + other.body, attachments = attachments + other.attachments)
    return newRichContent.mergeAdjacentBodyItems()
}

fun RichContent.mergeAdjacentBodyItems(): RichContent {
    val newBody = body.mergeAdjacentItems()
    return RichContent(topMedias = topMedias, body = newBody, attachments = attachments)
}

val RichContent.mentionedEntities: List<Item<Entity>>
    get() {
        // Top media ids are turned into file items; the cast widens them to entity items so they
        // can be joined with the other lists.
        val medias = topMedias.map { it.toItem(JIFileModel) as Item<Entity> }
        val mentions = body.mentionedEntities
        val attachments = this.attachments.mapNotNull { it.entityOrNull }
        // distinct drops an entity that appears more than once, for example both as media and as
        // an attachment, keeping the first occurrence.
        return (medias + mentions + attachments).distinct()
    }

// copies embedded highlights and inline notes so they belong to the new parent
suspend fun RichContent.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): RichContent {
    return copy(body = body.duplicateForNewEntity(newParent, repositories))
}

suspend fun List<BodyItem>.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): List<BodyItem> {
    return map {
        // Only SuperEditor text items are rewritten; all other items are kept unchanged.
        if (it is BodyItem.Text.SuperEditor) {
            it.duplicateForNewEntity(newParent, repositories)
        } else it
    }
}

suspend fun BodyItem.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): BodyItem {
    if (this !is BodyItem.Text.SuperEditor) return this
    return copy(document = this.document.duplicateForNewEntity(newParent, repositories))
}

suspend fun SEDocument.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): SEDocument {
    return SEDocument(nodes.map {
        // Only text nodes are rewritten; other node kinds pass through unchanged.
        if (it is SENode.Text) {
            val newText = it.text.duplicateForNewEntity(newParent, repositories)
            it.copyWithText(newText)
        } else it
    })

}

suspend fun SEAttributedText.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): SEAttributedText {
    return copy(attributes = this.attributes.map {
        it.duplicateForNewEntity(newParent, repositories)
    })
}

suspend fun SEAttributedSpan.duplicateForNewEntity(newParent: Item<out Entity>, repositories: Repositories): SEAttributedSpan {
    return when (val attr = attribute) {
        is SEAttribute.Highlight -> {
            val highlight = repositories.embeddings.getItemCast<Embedding.Highlight>(attr.highlight)
            // If the highlight cannot be loaded, the span is still given this fresh id rather than
            // keeping the old one.
            val newEmbeddingId = IdGenerator.newId()
            if (highlight == null) {
                copy(attribute = attr.copy(highlight = newEmbeddingId))
            } else {
                // The copy is reparented, and its comments are duplicated too, because a comment's
                // text may itself contain highlights or notes.
                val newEmbedding = highlight.toData().copy(
                        parent = newParent.toEmbeddingParent(),
                        comments = highlight.comments.map { it.duplicationForNewEntity(newParent, repositories) }
                ).toEntity(newEmbeddingId, repositories)
                // Saved before the span is rewritten, so the returned span refers to an embedding
                // that has already been stored.
                SaveEmbedding(newEmbedding, repositories).run()
                copy(attribute = attr.copy(highlight = newEmbedding.id))
            }
        }
        is SEAttribute.Mention -> {
            // Only mentions of embedding items are handled; any other mention, and embeddings that
            // are not inline notes, keep their original reference.
            if ((attr.data as? Mention.Entity)?.item?.model == EmbeddingModel) {
                val originEmbedding = repositories.embeddings.getItem((attr.data as Mention.Entity).item.id)
                val newEmbeddingId = IdGenerator.newId()
                // A missing embedding still gets a fresh id in the mention, as with a missing
                // highlight.
                if (originEmbedding == null) {
                    val newData = Mention.Entity(newEmbeddingId.toItem(EmbeddingModel))
                    copy(attribute = attr.copy(data = newData))
                } else if (originEmbedding is Embedding.InlineNote) {
                    // The note's own content is duplicated first, so highlights and notes nested
                    // inside it also move to the new parent.
                    val newNoteRichContent = originEmbedding.content.duplicateForNewEntity(newParent, repositories)
                    val newEmbedding = originEmbedding.toData().copy(
                            parent = newParent.toEmbeddingParent(),
                            richContent = newNoteRichContent
                    ).toEntity(newEmbeddingId, repositories)
                    SaveEmbedding(newEmbedding, repositories).run()
                    val newData = Mention.Entity(newEmbedding.toItem())
                    copy(attribute = attr.copy(data = newData))
                } else this
            } else this
        }
        else -> this
    }
}

suspend fun HighlightComment.duplicationForNewEntity(newParent: Item<out Entity>, repositories: Repositories): HighlightComment {
    // Reuses the body item overload on the comment text, and casts the result back to a text item.
    return copy(text = text.duplicateForNewEntity(newParent, repositories) as BodyItem.Text)
}
