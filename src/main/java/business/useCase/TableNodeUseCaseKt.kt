/*
 * Reads and rewrites table nodes inside the rich-text bodies of diary entities. mapTable rewrites
 * one list of body items, replacing or dropping a table node found by body-item id and node id.
 * tableBodySlotsFor gives each supported entity model two lambdas: one lists the entity's bodies
 * through toData, the other builds an entity data copy with a transform applied to every body.
 * extractTableRows uses those slots to look up the current rows of a table, and yields null for
 * models without slots.
 */
package business.useCase

import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode

import entity.Embedding
import entity.Entity
import entity.Goal
import entity.InboxItem
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.TimelineRecord
import entity.entityData.BodyItem
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.InboxItemData
import entity.entityData.NoteData
import entity.entityData.ScheduledItemData
import entity.entityData.SnapshotData
import entity.entityData.TaskData
import entity.entityData.TimelineRecordData
import entity.entityData.toData
import entity.support.EntityData

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.extensionFunction.model

// Replaces the rows of the matching table node, or removes the node when every row is empty.
internal fun List<BodyItem>.mapTable(
    bodyItemId: String,
    nodeId: String,
    rows: List<List<SEAttributedText>>
): List<BodyItem> = map { item ->
    if (item is BodyItem.Text.SuperEditor && item.id == bodyItemId) {
        // Example: rows [[], []] has no non-empty row, so the table is filtered out, while rows
        // [[], [a]] keeps it with the new rows, empty first row included. An empty rows list also
        // removes the node.
        val nodes = item.document.nodes.let {
            if (rows.any { row -> row.isNotEmpty() }) {
                it.map { node -> if (node is SENode.Table && node.id == nodeId) SENode.Table(node.id, rows) else node }
            } else {
                it.filterNot { node -> node is SENode.Table && node.id == nodeId }
            }
        }
        // The document is rebuilt even when no node matched, so any item whose id matches
        // bodyItemId is copied.
        item.copy(document = SEDocument(nodes))
    } else {
        item
    }
}

/**
 * Returns the rows of the first matching table across the entity's bodies, in the order the slots
 * give them, or null when the model has no slots or nothing matches.
 */
internal fun Entity.extractTableRows(bodyItemId: String, nodeId: String): List<List<SEAttributedText>>? {
    val slots = tableBodySlotsFor(model()) ?: return null
    for (bodyItems in slots.bodies(this)) {
        // Only the first body item with bodyItemId is searched; a later item with the same id is
        // never checked.
        val tableNode = (bodyItems.firstOrNull { it is BodyItem.Text.SuperEditor && it.id == bodyItemId }
                as? BodyItem.Text.SuperEditor)
            ?.document?.nodes?.firstOrNull { it is SENode.Table && it.id == nodeId } as? SENode.Table
        if (tableNode != null) return tableNode.rows
    }
    return null
}

/**
 * Each branch casts to the entity and data classes of its own model, so callers must pass matching
 * pairs. The second lambda applies t to every body, not only the one holding the table.
 */
internal fun tableBodySlotsFor(model: EntityModel<*>): TableBodySlots? = when (model) {
    NoteModel -> TableBodySlots(
        { sequenceOf((it as Note).toData().body) },
        { data, t -> with(data as NoteData) { copy(body = t(body)) } }
    )
    TimelineRecordModel -> TableBodySlots(
        { sequenceOf((it as TimelineRecord).toData().body) },
        { data, t -> with(data as TimelineRecordData) { copy(body = t(body)) } }
    )
    TaskModel -> TableBodySlots(
        { sequenceOf((it as Task).toData().comment.body) },
        { data, t -> with(data as TaskData) { copy(comment = comment.copy(body = t(comment.body))) } }
    )
    GoalModel -> TableBodySlots(
        { sequenceOf((it as Goal).toData().comment.body) },
        { data, t -> with(data as GoalData) { copy(comment = comment.copy(body = t(comment.body))) } }
    )
    // Absent rich contents are skipped when reading and stay null when rewriting.
    EmbeddingModel -> TableBodySlots(
        {
            with((it as Embedding).toData()) {
                sequence {
                    richContent?.body?.let { body -> yield(body) }
                    richContent2?.body?.let { body -> yield(body) }
                }
            }
        },
        { data, t ->
            with(data as EmbeddingData) {
                copy(
                    richContent = richContent?.let { rc -> rc.copy(body = t(rc.body)) },
                    richContent2 = richContent2?.let { rc -> rc.copy(body = t(rc.body)) }
                )
            }
        }
    )
    // The note body comes before the comment body, so the note wins when both hold a match.
    ScheduledItemModel -> TableBodySlots(
        { with((it as ScheduledItem).toData()) { sequenceOf(note.body, comment.body) } },
        { data, t ->
            with(data as ScheduledItemData) {
                copy(note = note.copy(body = t(note.body)), comment = comment.copy(body = t(comment.body)))
            }
        }
    )
    InboxItemModel -> TableBodySlots(
        { sequenceOf((it as InboxItem).toData().note.body) },
        { data, t -> with(data as InboxItemData) { copy(note = note.copy(body = t(note.body))) } }
    )
    // The comment is always yielded, while content is optional like the embedding's rich contents.
    SnapshotModel -> TableBodySlots(
        { with((it as Snapshot).toData()) { sequence { yield(comment.body); content?.body?.let { b -> yield(b) } } } },
        { data, t ->
            with(data as SnapshotData) {
                copy(comment = comment.copy(body = t(comment.body)), content = content?.let { c -> c.copy(body = t(c.body)) })
            }
        }
    )
    else -> null
}
