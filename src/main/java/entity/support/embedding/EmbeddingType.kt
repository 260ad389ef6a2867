/*
 * Names each kind of embedding as a data-free singleton object, grouped under nested sealed
 * classes (quick accesses and their private notes, outline nodes, subtask nodes and subtasks,
 * whiteboard elements). Code can match a whole family or one exact kind, and a `when` over it is
 * exhaustive. Conversion to and from the integer code is left to serializable.
 */
package entity.support.embedding

import serializable.EmbeddingTypeSerializable
import serializable.intValue

/**
 * Kind of an embedding. Stored as the integer code of serializable's intValue.
 */
sealed class EmbeddingType {
    object CollectionItem : EmbeddingType()

    sealed class QuickAccess : EmbeddingType() {
        object Entity : QuickAccess()

        sealed class PrivateNote : QuickAccess() {
            sealed class Text : PrivateNote() {
                object Default : Text()
                object Custom : Text()
            }

            object Outline : PrivateNote()
        }
    }

    object Panel : EmbeddingType()
    object InlineNote : EmbeddingType()
    object Highlight : EmbeddingType()

    sealed class OutlineNode : EmbeddingType() {
        object Node : OutlineNode()
        object Mirror : OutlineNode()
    }

    sealed class SubtaskNode : EmbeddingType() {
        sealed class Subtask : SubtaskNode() {
            object Regular : Subtask()
            object Habit : Subtask()
        }

        object Section : SubtaskNode()
    }

    sealed class WhiteboardElement : EmbeddingType() {
        object Node : WhiteboardElement()
        object Shape : WhiteboardElement()
        object FreeText : WhiteboardElement()
        object StickerRef : WhiteboardElement()
        object Line : WhiteboardElement()
        object Connector : WhiteboardElement()
        object Frame : WhiteboardElement()
        object Image : WhiteboardElement()
        object Group : WhiteboardElement()
        object Mirror : WhiteboardElement()
        object Bookmark : WhiteboardElement()
        object Link : WhiteboardElement()
        object Mindmap : WhiteboardElement()
    }

    object MindmapNode : EmbeddingType()
    object TimerSession : EmbeddingType()

    /**
     * Returns the code from serializable's intValue extension; the mapping of kinds to codes is
     * kept there, not in this class.
     */
    fun getIntValue(): Int = intValue

    companion object {
        /**
         * Wraps the code in EmbeddingTypeSerializable and converts that back, so both directions
         * use serializable's mapping; what an unknown code does is decided there.
         */
        fun fromIntValue(intValue: Int): EmbeddingType = EmbeddingTypeSerializable(intValue).toEmbeddingType()
    }
}
