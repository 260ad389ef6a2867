package serializable

import entity.support.embedding.EmbeddingType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Persists an EmbeddingType as its integer code alone, so toEmbeddingType can only restore kinds
 * that need no other data.
 */
@Serializable
data class EmbeddingTypeSerializable(
    val type: Int
) {
    fun stringify(): String = stringify(JSON, serializer(), this)
    fun toEmbeddingType(): EmbeddingType {
        // Branch conditions are computed codes rather than constants, so they are compared in
        // order and the first equal one wins; two kinds sharing a code would leave the later
        // branch unreachable.
        return when (type) {
            // A kind added to EmbeddingType needs its own branch here, otherwise its code reaches
            // the else branch and throws IllegalArgumentException naming the code.
            EmbeddingType.CollectionItem::class.intValue -> EmbeddingType.CollectionItem
            EmbeddingType.QuickAccess.Entity::class.intValue -> EmbeddingType.QuickAccess.Entity
            EmbeddingType.QuickAccess.PrivateNote.Text.Default::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Text.Default
            EmbeddingType.QuickAccess.PrivateNote.Text.Custom::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Text.Custom
            EmbeddingType.QuickAccess.PrivateNote.Outline::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Outline
            EmbeddingType.Panel::class.intValue -> EmbeddingType.Panel
            EmbeddingType.InlineNote::class.intValue -> EmbeddingType.InlineNote
            EmbeddingType.Highlight::class.intValue -> EmbeddingType.Highlight
            EmbeddingType.OutlineNode.Node::class.intValue -> EmbeddingType.OutlineNode.Node
            EmbeddingType.OutlineNode.Mirror::class.intValue -> EmbeddingType.OutlineNode.Mirror
            EmbeddingType.SubtaskNode.Subtask.Regular::class.intValue -> EmbeddingType.SubtaskNode.Subtask.Regular
            EmbeddingType.SubtaskNode.Subtask.Habit::class.intValue -> EmbeddingType.SubtaskNode.Subtask.Habit
            EmbeddingType.SubtaskNode.Section::class.intValue -> EmbeddingType.SubtaskNode.Section
            EmbeddingType.WhiteboardElement.Node::class.intValue -> EmbeddingType.WhiteboardElement.Node
            EmbeddingType.WhiteboardElement.Shape::class.intValue -> EmbeddingType.WhiteboardElement.Shape
            EmbeddingType.WhiteboardElement.FreeText::class.intValue -> EmbeddingType.WhiteboardElement.FreeText
            EmbeddingType.WhiteboardElement.StickerRef::class.intValue -> EmbeddingType.WhiteboardElement.StickerRef
            EmbeddingType.WhiteboardElement.Line::class.intValue -> EmbeddingType.WhiteboardElement.Line
            EmbeddingType.WhiteboardElement.Connector::class.intValue -> EmbeddingType.WhiteboardElement.Connector
            EmbeddingType.WhiteboardElement.Frame::class.intValue -> EmbeddingType.WhiteboardElement.Frame
            EmbeddingType.WhiteboardElement.Image::class.intValue -> EmbeddingType.WhiteboardElement.Image
            EmbeddingType.WhiteboardElement.Group::class.intValue -> EmbeddingType.WhiteboardElement.Group
            EmbeddingType.WhiteboardElement.Mirror::class.intValue -> EmbeddingType.WhiteboardElement.Mirror
            EmbeddingType.WhiteboardElement.Bookmark::class.intValue -> EmbeddingType.WhiteboardElement.Bookmark
            EmbeddingType.WhiteboardElement.Link::class.intValue -> EmbeddingType.WhiteboardElement.Link
            EmbeddingType.WhiteboardElement.Mindmap::class.intValue -> EmbeddingType.WhiteboardElement.Mindmap
            EmbeddingType.MindmapNode::class.intValue -> EmbeddingType.MindmapNode
            EmbeddingType.TimerSession::class.intValue -> EmbeddingType.TimerSession
            else -> throw IllegalArgumentException("EmbeddingTypeSerializable toEmbeddingType with type $type")
        }
    }
}
