package entity

import entity.support.embedding.EmbeddingType

/**
 * The kind of an embedding, one EmbeddingType per concrete class (the stored type code).
 */
val Embedding.type: EmbeddingType
    get() = when (this) {
        is Embedding.CollectionItem -> EmbeddingType.CollectionItem
        is Embedding.Highlight -> EmbeddingType.Highlight
        is Embedding.InlineNote -> EmbeddingType.InlineNote
        is Embedding.MindmapNode -> EmbeddingType.MindmapNode
        is Embedding.OutlineNode.Node -> EmbeddingType.OutlineNode.Node
        is Embedding.OutlineNode.Mirror -> EmbeddingType.OutlineNode.Mirror
        is Embedding.Panel -> EmbeddingType.Panel
        is Embedding.QuickAccess.Entity -> EmbeddingType.QuickAccess.Entity
        is Embedding.QuickAccess.PrivateNote.Outline -> EmbeddingType.QuickAccess.PrivateNote.Outline
        is Embedding.QuickAccess.PrivateNote.Text.Custom -> EmbeddingType.QuickAccess.PrivateNote.Text.Custom
        is Embedding.QuickAccess.PrivateNote.Text.Default -> EmbeddingType.QuickAccess.PrivateNote.Text.Default
        is Embedding.SubtaskNode.Section -> EmbeddingType.SubtaskNode.Section
        is Embedding.SubtaskNode.Subtask.Regular -> EmbeddingType.SubtaskNode.Subtask.Regular
        is Embedding.SubtaskNode.Subtask.Habit -> EmbeddingType.SubtaskNode.Subtask.Habit
        is Embedding.TimerSession -> EmbeddingType.TimerSession
        is Embedding.WhiteboardElement.Bookmark -> EmbeddingType.WhiteboardElement.Bookmark
        is Embedding.WhiteboardElement.Connector -> EmbeddingType.WhiteboardElement.Connector
        is Embedding.WhiteboardElement.Frame -> EmbeddingType.WhiteboardElement.Frame
        is Embedding.WhiteboardElement.FreeText -> EmbeddingType.WhiteboardElement.FreeText
        is Embedding.WhiteboardElement.Group -> EmbeddingType.WhiteboardElement.Group
        is Embedding.WhiteboardElement.Image -> EmbeddingType.WhiteboardElement.Image
        is Embedding.WhiteboardElement.Line -> EmbeddingType.WhiteboardElement.Line
        is Embedding.WhiteboardElement.Link -> EmbeddingType.WhiteboardElement.Link
        is Embedding.WhiteboardElement.Mindmap -> EmbeddingType.WhiteboardElement.Mindmap
        is Embedding.WhiteboardElement.Node -> EmbeddingType.WhiteboardElement.Node
        is Embedding.WhiteboardElement.Shape -> EmbeddingType.WhiteboardElement.Shape
        is Embedding.WhiteboardElement.StickerRef -> EmbeddingType.WhiteboardElement.StickerRef
    }
