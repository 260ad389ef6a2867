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

// Replaces the table's rows, or removes the table when no row has any cell left
private fun List<BodyItem>.mapTable(bodyItemId: String, nodeId: String, rows: List<List<SEAttributedText>>): List<BodyItem> =
    map { item ->
        if (item is BodyItem.Text.SuperEditor && item.id == bodyItemId) {
            // Any row with at least one cell keeps the table. No rows, or only empty rows such as
            // [[], []], drops the table node.
            val newNodes = if (rows.isNotEmpty() && rows.any { it.isNotEmpty() }) {
                item.document.nodes.map { node ->
                    if (node is SENode.Table && node.id == nodeId) SENode.Table(id = node.id, rows = rows)
                    else node
                }
            } else {
                // Other nodes keep their order. If no node has nodeId, the node list is unchanged.
                item.document.nodes.filterNot { it is SENode.Table && it.id == nodeId }
            }
            item.copy(document = SEDocument(newNodes))
        } else item
    }

/**
 * Returns the rows of the first matching table. Returns null when the model has no table slots or
 * nothing matches.
 */
private fun Entity.extractTableRows(bodyItemId: String, nodeId: String): List<List<SEAttributedText>>? {
    val slots = tableBodySlotsFor(model()) ?: return null
    // Bodies are searched in the order the slots yield them. The return inside let leaves the
    // whole function at the first match.
    slots.bodies(this).forEach { body ->
        (body.firstOrNull { it is BodyItem.Text.SuperEditor && it.id == bodyItemId } as? BodyItem.Text.SuperEditor)
            ?.document?.nodes
            ?.firstOrNull { it is SENode.Table && it.id == nodeId }
            ?.let { return (it as SENode.Table).rows }
    }
    return null
}

/**
 * Each reader must yield the same bodies its writer passes to mapBody, so a table that can be
 * found can also be rewritten.
 */
private fun tableBodySlotsFor(model: EntityModel<*>): TableBodySlots? = when (model) {
    NoteModel -> TableBodySlots(
        { entity -> sequenceOf((entity as Note).toData().body) },
        { data, mapBody ->
            val d = data as NoteData
            d.copy(body = mapBody(d.body))
        }
    )
    TimelineRecordModel -> TableBodySlots(
        { entity -> sequenceOf((entity as TimelineRecord).toData().body) },
        { data, mapBody ->
            val d = data as TimelineRecordData
            d.copy(body = mapBody(d.body))
        }
    )
    TaskModel -> TableBodySlots(
        { entity -> sequenceOf((entity as Task).toData().comment.body) },
        { data, mapBody ->
            val d = data as TaskData
            d.copy(comment = d.comment.copy(body = mapBody(d.comment.body)))
        }
    )
    GoalModel -> TableBodySlots(
        { entity -> sequenceOf((entity as Goal).toData().comment.body) },
        { data, mapBody ->
            val d = data as GoalData
            d.copy(comment = d.comment.copy(body = mapBody(d.comment.body)))
        }
    )
    EmbeddingModel -> TableBodySlots(
        { entity ->
            val data = (entity as Embedding).toData()
            // A null rich content yields no body. richContent is searched before richContent2.
            sequence {
                data.richContent?.let { yield(it.body) }
                data.richContent2?.let { yield(it.body) }
            }
        },
        { data, mapBody ->
            val d = data as EmbeddingData
            // A null rich content stays null and is not created.
            d.copy(
                richContent = d.richContent?.let { it.copy(body = mapBody(it.body)) },
                richContent2 = d.richContent2?.let { it.copy(body = mapBody(it.body)) }
            )
        }
    )
    // The note body is searched before the comment body.
    ScheduledItemModel -> TableBodySlots(
        { entity -> val data = (entity as ScheduledItem).toData(); sequenceOf(data.note.body, data.comment.body) },
        { data, mapBody ->
            val d = data as ScheduledItemData
            // The writer maps both bodies, so an id present in both is changed in both.
            d.copy(
                note = d.note.copy(body = mapBody(d.note.body)),
                comment = d.comment.copy(body = mapBody(d.comment.body))
            )
        }
    )
    InboxItemModel -> TableBodySlots(
        { entity -> sequenceOf((entity as InboxItem).toData().note.body) },
        { data, mapBody ->
            val d = data as InboxItemData
            d.copy(note = d.note.copy(body = mapBody(d.note.body)))
        }
    )
    SnapshotModel -> TableBodySlots(
        { entity ->
            val data = (entity as Snapshot).toData()
            // The comment is always yielded and is searched before the optional content.
            sequence {
                yield(data.comment.body)
                data.content?.let { yield(it.body) }
            }
        },
        { data, mapBody ->
            val d = data as SnapshotData
            d.copy(
                comment = d.comment.copy(body = mapBody(d.comment.body)),
                content = d.content?.let { it.copy(body = mapBody(it.body)) }
            )
        }
    )
    else -> null
}
