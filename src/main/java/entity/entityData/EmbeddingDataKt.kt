package entity.entityData

import entity.Archivable
import entity.Embedding
import entity.Embedding.CollectionItem
import entity.Embedding.Highlight
import entity.Embedding.InlineNote
import entity.Embedding.MindmapNode
import entity.Embedding.OutlineNode
import entity.Embedding.Panel
import entity.Embedding.QuickAccess
import entity.Embedding.SubtaskNode
import entity.Embedding.TimerSession
import entity.Embedding.WhiteboardElement
import entity.HasSwatch
import entity.HasTitle
import entity.getType
import entity.toWhiteboardElementData

/**
 * Flattens every Embedding subtype into one EmbeddingData, and a field the subtype lacks becomes
 * null, except that title becomes "" and archived becomes false. The note and comment branches
 * name each subtype with no else, so a new subtype will not compile until both handle it. Subtask
 * archived state is read on its own branch, outside the Archivable check. completedDate is filled
 * from archivedAt, while completedAt comes only from a CollectionItem. parentNodeId is read from
 * OutlineNode and MindmapNode only. totalTime is stored as whole milliseconds, so a 90-second
 * session gives 90000.
 */
fun Embedding.toData(): EmbeddingData = EmbeddingData(
    dateCreated = metaData.dateCreated,
    title = if (this is HasTitle) this.title else "",
    order = this.order,
    entity = if (this is QuickAccess.Entity) this.entity else null,
    archived = when (this) {
        is Archivable -> this.archived
        is SubtaskNode.Subtask -> this.archived
        else -> false
    },
    properties = if (this is CollectionItem) this.properties else null,
    type = this.getType(),
    parent = this.parent,
    note = when (this) {
        is QuickAccess.Entity -> null
        is QuickAccess.PrivateNote.Text -> this.content
        is QuickAccess.PrivateNote.Outline -> null
        is CollectionItem -> null
        is Panel -> null
        is InlineNote -> this.content
        is Highlight -> null
        is OutlineNode.Node -> this.body
        is OutlineNode.Mirror -> null
        is MindmapNode -> (this as MindmapNode).body
        is SubtaskNode.Subtask -> (this as SubtaskNode.Subtask).note
        is SubtaskNode.Section -> null
        is WhiteboardElement -> null
        is TimerSession -> null
    },
    comment = when (this) {
        is QuickAccess -> null
        is CollectionItem -> null
        is Panel -> null
        is InlineNote -> null
        is Highlight -> null
        is OutlineNode.Node -> this.comment
        is OutlineNode.Mirror -> null
        is MindmapNode -> null
        is SubtaskNode.Subtask -> (this as SubtaskNode.Subtask).comment
        is SubtaskNode.Section -> null
        is WhiteboardElement -> null
        is TimerSession -> null
    },
    swatches = if (this is HasSwatch) this.swatch else null,
    configs = if (this is Panel) this.configs else null,
    comments = if (this is Highlight) this.comments else null,
    completableState = when (this) {
        is CollectionItem -> this.completableState
        is OutlineNode.Node -> this.completableState
        is SubtaskNode.Subtask -> this.state
        else -> null
    },
    completedDate = when (this) {
        is CollectionItem -> this.archivedAt
        is SubtaskNode.Subtask -> this.archivedAt
        else -> null
    },
    completedAt = if (this is CollectionItem) completedAt else null,
    weight = if (this is OutlineNode) weight else null,
    kpis = if (this is OutlineNode.Node) kpis else null,
    completable = when (this) {
        is OutlineNode.Node -> isCompletable
        is QuickAccess.PrivateNote.Outline -> isCompletable
        else -> null
    },
    startingDate = if (this is OutlineNode.Node) startingDate else null,
    linkedItems = if (this is OutlineNode.Node) linkedItems else null,
    parentNodeId = when (this) {
        is OutlineNode -> this.parentNode
        is MindmapNode -> this.parentNode
        else -> null
    },
    originalNoteId = if (this is OutlineNode.Mirror) original else null,
    repeatable = if (this is SubtaskNode.Subtask.Regular) repeatable else null,
    repeatingGoal = if (this is SubtaskNode.Subtask.Regular) repeatingGoal else null,
    dueDate = if (this is SubtaskNode.Subtask.Regular) dueDate else null,
    whiteboardElement = if (this is WhiteboardElement) this.toWhiteboardElementData() else null,
    startedTime = if (this is TimerSession) this.startedTime else null,
    totalTime = if (this is TimerSession) this.totalTime.millisecondsLong else null,
    setOnDeviceWithId = if (this is TimerSession) this.deviceId else null
)
