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
import entity.type
import entity.toWhiteboardElementData

/**
 * Flattens every Embedding subtype into one EmbeddingData, and a field the subtype lacks becomes
 * null, except that title becomes "" and archived becomes false. The richContent (note) and
 * richContent2 (comment) branches name each subtype with no else, so a new subtype will not compile
 * until both handle it. Subtask archived state is read on its own branch, outside the Archivable
 * check. archivedAt comes from CollectionItem and Subtask, completedAt only from a CollectionItem.
 * parentNode is read from OutlineNode and MindmapNode only. totalTimeMillis is whole milliseconds,
 * so a 90-second session gives 90000.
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
    type = this.type,
    parent = this.parent,
    richContent = when (this) {
        is QuickAccess.Entity -> null
        is QuickAccess.PrivateNote.Text -> this.content
        is QuickAccess.PrivateNote.Outline -> null
        is CollectionItem -> null
        is Panel -> null
        is InlineNote -> this.content
        is Highlight -> null
        is OutlineNode.Node -> this.body
        is OutlineNode.Mirror -> null
        is MindmapNode -> this.body
        is SubtaskNode.Subtask -> this.note
        is SubtaskNode.Section -> null
        is WhiteboardElement -> null
        is TimerSession -> null
    },
    richContent2 = when (this) {
        is QuickAccess -> null
        is CollectionItem -> null
        is Panel -> null
        is InlineNote -> null
        is Highlight -> null
        is OutlineNode.Node -> this.comment
        is OutlineNode.Mirror -> null
        is MindmapNode -> null
        is SubtaskNode.Subtask -> this.comment
        is SubtaskNode.Section -> null
        is WhiteboardElement -> null
        is TimerSession -> null
    },
    swatches = if (this is HasSwatch) this.swatch else null,
    panelConfigs = if (this is Panel) this.configs else null,
    comments = if (this is Highlight) this.comments else null,
    completableItemState = when (this) {
        is CollectionItem -> this.completableState
        is OutlineNode.Node -> this.completableState
        is SubtaskNode.Subtask -> this.state
        else -> null
    },
    archivedAt = when (this) {
        is CollectionItem -> this.archivedAt
        is SubtaskNode.Subtask -> this.archivedAt
        else -> null
    },
    completedAt = if (this is CollectionItem) completedAt else null,
    weight = if (this is OutlineNode) weight else null,
    kpiInfos = if (this is OutlineNode.Node) kpis else null,
    isCompletable = when (this) {
        is OutlineNode.Node -> isCompletable
        is QuickAccess.PrivateNote.Outline -> isCompletable
        else -> null
    },
    startingDate = if (this is OutlineNode.Node) startingDate else null,
    linkedItems = if (this is OutlineNode.Node) linkedItems else null,
    parentNode = when (this) {
        is OutlineNode -> this.parentNode
        is MindmapNode -> this.parentNode
        else -> null
    },
    original = if (this is OutlineNode.Mirror) original else null,
    repeatable = if (this is SubtaskNode.Subtask.Regular) repeatable else null,
    repeatingGoal = if (this is SubtaskNode.Subtask.Regular) repeatingGoal else null,
    dueDate = if (this is SubtaskNode.Subtask.Regular) dueDate else null,
    whiteboardElementData = if (this is WhiteboardElement) this.toWhiteboardElementData() else null,
    startedTime = if (this is TimerSession) this.startedTime else null,
    totalTimeMillis = if (this is TimerSession) this.totalTime.millisecondsLong else null,
    deviceId = if (this is TimerSession) this.deviceId else null
)
