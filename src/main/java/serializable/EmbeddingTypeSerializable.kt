/*
 * Converts between the EmbeddingType hierarchy and a one-field serializable wrapper that holds an
 * integer code, so an embedding type can be written as JSON and read back. Encoding goes through
 * toSerializable, which takes the code from the KClass.intValue table. Decoding goes through
 * toEmbeddingType, which compares the stored integer against that same table and returns the
 * matching object. Both directions read the one table, so changing a code there changes what
 * existing stored data decodes to. A new subtype needs an entry in the table and a branch in each
 * conversion.
 */
package serializable

import entity.support.embedding.EmbeddingType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * Only the integer code is stored, never a class name, so stored data depends only on the numbers
 * in the intValue table.
 */
@Serializable
data class EmbeddingTypeSerializable(
    val type: Int
) {
    /**
     * Encodes this wrapper with the shared JSON instance and the generated serializer for this
     * class.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)
    /**
     * Returns the object whose table code equals type, so toEmbeddingType(x.toSerializable())
     * gives back x for every listed subtype; an unknown code such as 28 or -1 falls through to the
     * else branch and throws IllegalArgumentException.
     */
    fun toEmbeddingType(): EmbeddingType {
        // The branch conditions are getter calls rather than constants, so they are evaluated one
        // by one at runtime until one matches; because each code in the table is distinct, the
        // branch order does not change the result.
        return when (type) {
            EmbeddingType.CollectionItem::class.intValue -> EmbeddingType.CollectionItem
            EmbeddingType.QuickAccess.Entity::class.intValue -> EmbeddingType.QuickAccess.Entity
            EmbeddingType.QuickAccess.PrivateNote.Text.Default::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Text.Default
            EmbeddingType.QuickAccess.PrivateNote.Text.Custom::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Text.Custom
            // The Outline private note decodes from code 8, which sits after the OutlineNode codes
            // in the table rather than next to the other QuickAccess codes.
            EmbeddingType.QuickAccess.PrivateNote.Outline::class.intValue -> EmbeddingType.QuickAccess.PrivateNote.Outline
            EmbeddingType.Panel::class.intValue -> EmbeddingType.Panel
            EmbeddingType.InlineNote::class.intValue -> EmbeddingType.InlineNote
            EmbeddingType.Highlight::class.intValue -> EmbeddingType.Highlight
            EmbeddingType.OutlineNode.Node::class.intValue -> EmbeddingType.OutlineNode.Node
            EmbeddingType.OutlineNode.Mirror::class.intValue -> EmbeddingType.OutlineNode.Mirror
            EmbeddingType.SubtaskNode.Subtask.Regular::class.intValue -> EmbeddingType.SubtaskNode.Subtask.Regular
            // Worked case: a stored type of 26 fails every earlier branch and matches here,
            // because Habit was given 26 rather than a number next to Regular's 10.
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
            // Link decodes from 25 and Mindmap from 23, so the whiteboard codes are not in the
            // order of these branches.
            EmbeddingType.WhiteboardElement.Link::class.intValue -> EmbeddingType.WhiteboardElement.Link
            EmbeddingType.WhiteboardElement.Mindmap::class.intValue -> EmbeddingType.WhiteboardElement.Mindmap
            EmbeddingType.MindmapNode::class.intValue -> EmbeddingType.MindmapNode
            EmbeddingType.TimerSession::class.intValue -> EmbeddingType.TimerSession
            else -> throw IllegalArgumentException("EmbeddingTypeSerializable toEmbeddingType with type $type")
        }
    }
}

/**
 * Encoding direction of toEmbeddingType; the when has no else, so it compiles only while it covers
 * every EmbeddingType subtype, which forces a branch here when a subtype is added.
 */
fun EmbeddingType.toSerializable(): EmbeddingTypeSerializable {
    return when(this) {
        is EmbeddingType.CollectionItem -> EmbeddingTypeSerializable(EmbeddingType.CollectionItem::class.intValue)
        is EmbeddingType.QuickAccess.Entity -> EmbeddingTypeSerializable(EmbeddingType.QuickAccess.Entity::class.intValue)
        is EmbeddingType.QuickAccess.PrivateNote.Text.Default -> EmbeddingTypeSerializable(EmbeddingType.QuickAccess.PrivateNote.Text.Default::class.intValue)
        is EmbeddingType.QuickAccess.PrivateNote.Text.Custom -> EmbeddingTypeSerializable(EmbeddingType.QuickAccess.PrivateNote.Text.Custom::class.intValue)
        is EmbeddingType.QuickAccess.PrivateNote.Outline -> EmbeddingTypeSerializable(EmbeddingType.QuickAccess.PrivateNote.Outline::class.intValue)
        is EmbeddingType.Panel -> EmbeddingTypeSerializable(EmbeddingType.Panel::class.intValue)
        is EmbeddingType.InlineNote -> EmbeddingTypeSerializable(EmbeddingType.InlineNote::class.intValue)
        is EmbeddingType.Highlight -> EmbeddingTypeSerializable(EmbeddingType.Highlight::class.intValue)
        is EmbeddingType.OutlineNode.Node -> EmbeddingTypeSerializable(EmbeddingType.OutlineNode.Node::class.intValue)
        is EmbeddingType.OutlineNode.Mirror -> EmbeddingTypeSerializable(EmbeddingType.OutlineNode.Mirror::class.intValue)
        is EmbeddingType.SubtaskNode.Subtask.Regular -> EmbeddingTypeSerializable(EmbeddingType.SubtaskNode.Subtask.Regular::class.intValue)
        is EmbeddingType.SubtaskNode.Subtask.Habit -> EmbeddingTypeSerializable(EmbeddingType.SubtaskNode.Subtask.Habit::class.intValue)
        is EmbeddingType.SubtaskNode.Section -> EmbeddingTypeSerializable(EmbeddingType.SubtaskNode.Section::class.intValue)
        is EmbeddingType.WhiteboardElement.Node -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Node::class.intValue)
        is EmbeddingType.WhiteboardElement.Shape -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Shape::class.intValue)
        is EmbeddingType.WhiteboardElement.FreeText -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.FreeText::class.intValue)
        is EmbeddingType.WhiteboardElement.StickerRef -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.StickerRef::class.intValue)
        is EmbeddingType.WhiteboardElement.Line -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Line::class.intValue)
        is EmbeddingType.WhiteboardElement.Connector -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Connector::class.intValue)
        is EmbeddingType.WhiteboardElement.Frame -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Frame::class.intValue)
        is EmbeddingType.WhiteboardElement.Image -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Image::class.intValue)
        is EmbeddingType.WhiteboardElement.Group -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Group::class.intValue)
        is EmbeddingType.WhiteboardElement.Mirror -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Mirror::class.intValue)
        is EmbeddingType.WhiteboardElement.Bookmark -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Bookmark::class.intValue)
        is EmbeddingType.WhiteboardElement.Link -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Link::class.intValue)
        is EmbeddingType.WhiteboardElement.Mindmap -> EmbeddingTypeSerializable(EmbeddingType.WhiteboardElement.Mindmap::class.intValue)
        is EmbeddingType.MindmapNode -> EmbeddingTypeSerializable(EmbeddingType.MindmapNode::class.intValue)
        is EmbeddingType.TimerSession -> EmbeddingTypeSerializable(EmbeddingType.TimerSession::class.intValue)
    }
}

// Numeric code of each embedding type as stored in its serializable form
val <T: EmbeddingType> KClass<T>.intValue: Int
    get() = when(this) {
        // The codes 0 through 27 are each used exactly once, but they do not follow declaration
        // order, so a new type must take an unused number and existing numbers must stay as they
        // are to keep stored data readable.
        EmbeddingType.CollectionItem::class -> 0
        EmbeddingType.QuickAccess.Entity::class -> 1
        EmbeddingType.QuickAccess.PrivateNote.Text.Default::class -> 2
        EmbeddingType.QuickAccess.PrivateNote.Text.Custom::class -> 3
        EmbeddingType.Panel::class -> 4
        EmbeddingType.InlineNote::class -> 5
        EmbeddingType.Highlight::class -> 6
        EmbeddingType.OutlineNode.Node::class -> 7
        // Outline gets 8, between OutlineNode.Node and OutlineNode.Mirror, rather than following
        // the Text codes 2 and 3.
        EmbeddingType.QuickAccess.PrivateNote.Outline::class -> 8
        EmbeddingType.OutlineNode.Mirror::class -> 9
        EmbeddingType.SubtaskNode.Subtask.Regular::class -> 10
        // Habit is 26 while its sibling Regular is 10 and Section is 11.
        EmbeddingType.SubtaskNode.Subtask.Habit::class -> 26
        EmbeddingType.SubtaskNode.Section::class -> 11
        EmbeddingType.WhiteboardElement.Node::class -> 12
        EmbeddingType.WhiteboardElement.Shape::class -> 13
        EmbeddingType.WhiteboardElement.FreeText::class -> 14
        EmbeddingType.WhiteboardElement.StickerRef::class -> 15
        EmbeddingType.WhiteboardElement.Line::class -> 16
        EmbeddingType.WhiteboardElement.Connector::class -> 17
        EmbeddingType.WhiteboardElement.Frame::class -> 18
        EmbeddingType.WhiteboardElement.Image::class -> 19
        EmbeddingType.WhiteboardElement.Group::class -> 20
        EmbeddingType.WhiteboardElement.Mirror::class -> 21
        EmbeddingType.WhiteboardElement.Bookmark::class -> 22
        // Link is 25, placed between Bookmark 22 and Mindmap 23 in this list.
        EmbeddingType.WhiteboardElement.Link::class -> 25
        EmbeddingType.WhiteboardElement.Mindmap::class -> 23
        EmbeddingType.MindmapNode::class -> 24
        // TimerSession holds the highest code, 27. Matching compares KClass values for equality,
        // so any class not listed, including a subclass of a listed one, reaches the else branch
        // and throws IllegalArgumentException with no message.
        EmbeddingType.TimerSession::class -> 27
        else -> throw IllegalArgumentException()
    }

/**
 * Looks up the code from the runtime class of the instance; for example,
 * EmbeddingType.Panel.intValue gives 4, and a subtype missing from the table throws.
 */
val EmbeddingType.intValue: Int
    get() = this::class.intValue
