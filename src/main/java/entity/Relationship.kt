/*
 * Models links between entities as a sealed hierarchy of three relationship kinds, each checked
 * when it is constructed. It also derives from any entity the items that entity refers to. The
 * type, content and container extensions map each kind onto a common shape: a Mention exposes its
 * item and container, a SubtaskLink exposes its subtask id wrapped as an embedding item plus its
 * linked item, and a CollectionItem has neither. The mentionedEntities extension dispatches on the
 * entity's concrete type and gathers references from text fields, attachments, subtasks, snapshot
 * notes and whiteboard content. It then appends media files and removes duplicates.
 */
package entity

import entity.support.Item
import entity.support.requireModelType
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import value.CollectionItemId
import entity.entityData.mentionedEntities
import entity.support.ScheduledItemSubtask
import entity.support.embedding.EmbeddingParent
import entity.support.mentionedEntities
import entity.support.note.mentionedEntities
import entity.support.objective.mentionedEntities
import entity.support.relationship.RelationshipType
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.toItem
import entity.support.whiteboard.WhiteboardContent
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.extensionFunction.loge
import utils.concatLists
import value.ScheduledItemInfo
import value.entityOrNull

sealed class Relationship(override val id: String, override val metaData: EntityMetaData) : Entity {
    data class CollectionItem(
        override val id: String,
        override val metaData: EntityMetaData,
        val first: CollectionItemId,
        val second: CollectionItemId
    ) : Relationship(id, metaData) {
        /**
         * Construction throws IllegalArgumentException when both ids are equal or when first's
         * collection compares greater than second's. Two ids in the same collection pass, since
         * the check is less-or-equal.
         */
        init {
            require(first != second)
            // The first collection must not sort after the second one
            require(first.collection <= second.collection) {
                "first: ${first.collection}, second: ${second.collection}, compare: ${first.collection.compareTo(second.collection)}"
            }
        }
    }

    data class Mention(
        override val id: String,
        override val metaData: EntityMetaData,
        val item: Item<Entity>,
        val container: Item<Entity>
    ) : Relationship(id, metaData)

    data class SubtaskLink(
        override val id: String,
        override val metaData: EntityMetaData,
        val subtask: String,
        val linkedItem: Item<Entity>
    ): Relationship(id, metaData){
        init {
            // The linked item is checked against TaskModel and EmbeddingModel at construction, so
            // a SubtaskLink cannot be built once this check rejects the item.
            linkedItem.requireModelType(TaskModel, EmbeddingModel)
        }
    }
}

/**
 * The when over the sealed class is exhaustive with no else branch, so adding a subclass fails to
 * compile here and in content and container until it is mapped.
 */
val Relationship.type: RelationshipType
    get() = when (this) {
        is Relationship.Mention -> RelationshipType.Mention
        is Relationship.CollectionItem -> RelationshipType.CollectionItem
        is Relationship.SubtaskLink -> RelationshipType.SubtaskLink
    }

/**
 * A CollectionItem yields null because its ends are CollectionItemIds, not entity items. A
 * SubtaskLink's plain subtask string is wrapped as an EmbeddingModel item.
 */
val Relationship.content: Item<Entity>?
    get() = when (this) {
        is Relationship.Mention -> item
        is Relationship.CollectionItem -> null
        is Relationship.SubtaskLink -> subtask.toItem(EmbeddingModel)
    }

val Relationship.container: Item<Entity>?
    get() = when (this) {
        is Relationship.Mention -> container
        is Relationship.CollectionItem -> null
        is Relationship.SubtaskLink -> linkedItem
    }

// ── Entity extension ──────────────────────────────────────────────────────────

/**
 * Returns the distinct [Item]s that this entity mentions in its body, comment, note,
 * attachments or media.
 * Derived from existing fields — not stored separately.
 */
val Entity.mentionedEntities: List<Item<Entity>>
    get() {
        // Branch order matters because when takes the first match. CalendarSession and Reminder
        // must stay above the general Scheduler branch, and Planner above ScheduledItem, or those
        // entities would yield an empty list.
        val direct = when (this) {
            is TimelineRecord.Entry ->
                body.mentionedEntities + attachments.mapNotNull { it.entityOrNull }

            is TimelineRecord.TimelineItem -> emptyList()

            is Tracker -> emptyList()

            is TrackingRecord ->
                attachments.mapNotNull { it.entityOrNull } +
                        fields.flatMap { it.attachments.mapNotNull { a -> a.entityOrNull } }

            is Task ->
                comment.mentionedEntities +
                        draftSessions.flatMap { d -> d.note.mentionedEntities + d.comment.mentionedEntities } +
                        attachments.mapNotNull { it.entityOrNull }

            is Goal ->
                comment.mentionedEntities +
                        attachments.mapNotNull { it.entityOrNull }

            is Note.Text ->
                body.mentionedEntities + attachments.mapNotNull { it.entityOrNull }

            is Note.Collection -> emptyList()

            is Scheduler.CalendarSession -> itemInfo.note.mentionedEntities

            is Scheduler.Reminder -> when (val info = itemInfo) {
                is ScheduledItemInfo.Planner.Reminder.Regular -> info.note.mentionedEntities
                is ScheduledItemInfo.Planner.Reminder.HabitRecord -> emptyList()
            }

            is Scheduler -> emptyList()

            is ScheduledItem.Planner -> buildList {
                // A missing note or comment contributes nothing instead of failing.
                addAll(getNoteOrNull()?.mentionedEntities ?: emptyList())
                addAll(getCommentOrNull()?.mentionedEntities ?: emptyList())

                // Only SubtaskNode entries count, and their ids become EmbeddingModel items, the
                // same wrapping SubtaskLink.content uses.
                addAll(subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode>().map { it.id.toItem(EmbeddingModel) })
                addAll(subtaskSnapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode>().map { it.id.toItem(EmbeddingModel) })

            }

            is ScheduledItem -> emptyList()

            is InboxItem.File ->
                files.map { it.toItem(JIFileModel) }

            is Organizer -> emptyList()
            is Snapshot -> {
                // The comment always contributes, while only text-note and objective snapshots add
                // their content or notes. Every other snapshot adds an empty list.
                val treeMentions = when (this) {
                    is Snapshot.Note.Text -> content.mentionedEntities
                    is Snapshot.Objective.Habit -> notes.flatMap { it.mentionedEntities }
                    is Snapshot.Objective.Task -> notes.flatMap { it.mentionedEntities }
                    is Snapshot.Objective.Goal -> notes.flatMap { it.mentionedEntities }
                    else -> emptyList()
                }
                concatLists(comment.mentionedEntities, treeMentions)
            }

            is Embedding -> {
                val embeddingMentions = when (this) {
                    is Embedding.QuickAccess.PrivateNote.Text -> content.mentionedEntities
                    is Embedding.OutlineNode.Node -> linkedItems + body.mentionedEntities + comment.mentionedEntities
                    is Embedding.InlineNote -> content.mentionedEntities
                    is Embedding.CollectionItem -> properties.flatMap { it.mentionedEntities }
                    is Embedding.QuickAccess.PrivateNote.Outline -> emptyList()
                    is Embedding.WhiteboardElement.Node -> when (val wbContent = content) {
                        is WhiteboardContent.EntityRef -> listOf(wbContent.entity)
                        is WhiteboardContent.Chart.Tracker -> listOf(Item(TrackerModel, wbContent.trackerId))
                        is WhiteboardContent.DashboardPanel.FromEmbeddingParent -> {
                            // Only an entity parent yields a reference. Any other parent kind
                            // casts to null, and listOfNotNull drops it.
                            listOfNotNull((wbContent.embeddingParent as? EmbeddingParent.Entity)?.entity)
                        }

                        else -> emptyList()
                    }

                    is Embedding.WhiteboardElement -> emptyList()
                    else -> emptyList()
                }.also {
                    // Each embedding logs its count and list. The also call returns the list
                    // unchanged.
                    loge { " : mentioned entities of embedding (${it.size}): $it" }
                }
                embeddingMentions
            }

            else -> emptyList()
        }
        // Media files are appended for every ContainMedia entity, including those whose branch
        // above returned an empty list.
        val mediaItems = if (this is ContainMedia) medias.map { it.toItem(JIFileModel) } else emptyList()
        // Equal items collapse to their first occurrence. An item mentioned in the body and also
        // attached is listed once, at its body position.
        return (direct + mediaItems).distinct()
    }
