/*
 * Turns stored embedding data into the matching typed Embedding subtype and builds the default
 * panel sets for organizers. fromData picks one branch by the data's type, then fills in the id,
 * the shared metadata and fallbacks for missing timestamps. Fields that a subtype needs are
 * unwrapped with !!, so data lacking them throws. update sends an edit through toData and back
 * into fromData, so edited embeddings obey the same rules as loaded ones. The panel helpers make
 * ids with defaultOrganizerPanelId, so one organizer and panel type always give the same id.
 */
package org.welvitra.diary.appcore.component.factory

import business.data.search.OrganizerFilter

import com.soywiz.klock.DateTime
import com.soywiz.klock.milliseconds

import component.factory.EntityFactory

import entity.Embedding
import entity.Entity
import entity.EntityMetaData
import entity.Orderable
import entity.Organizer
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.support.DynamicRange
import entity.support.EntityData
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.PanelConfigs
import entity.support.embedding.entityOrNull
import entity.toWhiteboardElement

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

object EmbeddingFactory: EntityFactory<Embedding> {

    /**
     * The branches are tested in order and the first match returns. Most compare the type with ==,
     * but whiteboard elements are matched with is. A type that no branch covers throws
     * NoWhenBranchMatchedException. A passed id is kept, except for QuickAccess.Entity, which
     * always derives its own.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromData(data: EntityData<out Embedding>, id: String?, encryption: Boolean): Embedding {
        // This cast throws ClassCastException for any other EntityData. After it, the smart cast
        // lets the rest of the method read EmbeddingData fields.
        data as EmbeddingData
        // The metadata is computed once, from the encryption flag and the data's dateCreated, and
        // every branch receives this same value.
        val metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        val target = data
        val type = target.type
        when {
            // The id argument is ignored here. The id is always quickAccessId of the parent and
            // the entity, so parent "p1" with entity "e9" gives "p1-e9". If entityOrNull yields
            // null, the !! throws NullPointerException. If the parent is not an
            // EmbeddingParent.Entity, the cast for parent2 throws ClassCastException.
            type == EmbeddingType.QuickAccess.Entity -> {
                val parent = target.parent.entityOrNull!!
                val parent2 = target.parent as EmbeddingParent.Entity
                val order = target.order
                val entity = target.entity!!
                return Embedding.QuickAccess.Entity(
                        id = quickAccessId(parent, entity.id),
                        metaData = metaData,
                        parent = parent2,
                        order = order,
                        entity = entity
                )
            }

            // The data's title becomes the note's title.
            type == EmbeddingType.QuickAccess.PrivateNote.Text.Custom -> {
                return Embedding.QuickAccess.PrivateNote.Text.Custom(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        swatch = target.swatches,
                        content = target.richContent!!,
                        title = target.title
                )
            }

            type == EmbeddingType.QuickAccess.PrivateNote.Text.Default -> {
                // Without a passed id, the id becomes defaultPrivateNoteId of the parent, for
                // example "p1-default-note". Building the default note again for the same parent
                // therefore gives the same id. Unlike the Custom variant, this one takes no title.
                return Embedding.QuickAccess.PrivateNote.Text.Default(
                        id = id ?: defaultPrivateNoteId(target.parent.entityOrNull!!),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        swatch = target.swatches,
                        content = target.richContent!!
                )
            }

            type == EmbeddingType.QuickAccess.PrivateNote.Outline -> {
                // isCompletable must be present, or the !! throws. Unlike the text notes, the
                // outline note carries no rich content.
                return Embedding.QuickAccess.PrivateNote.Outline(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        swatch = target.swatches,
                        title = target.title,
                        isCompletable = target.isCompletable!!
                )
            }

            // archived follows the data's archived flag. An archived item with no archivedAt is stamped
            // with the current time, and a non-archived item always loses its archivedAt.
            type == EmbeddingType.CollectionItem -> {
                // There is no parent field here. Only the parent entity's id is stored, as
                // collection. completableState and properties are required.
                return Embedding.CollectionItem(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        order = target.order,
                        title = target.title,
                        archived = target.archived,
                        archivedAt = if (target.archived) target.archivedAt ?: DateTime.now() else null,
                        completedAt = target.completedAt,
                        collection = target.parent.entityOrNull!!.id,
                        completableState = target.completableItemState!!,
                        properties = target.properties!!
                )
            }

            // Panel is the only branch that passes target.parent as it is, without casting to
            // EmbeddingParent.Entity. A panel therefore accepts any parent kind.
            type == EmbeddingType.Panel -> {
                return Embedding.Panel(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent,
                        order = target.order,
                        configs = target.panelConfigs!!
                )
            }

            // An inline note needs only richContent, which becomes its content.
            type == EmbeddingType.InlineNote -> {
                return Embedding.InlineNote(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        content = target.richContent!!
                )
            }

            // comments is required and is the only content a highlight carries.
            type == EmbeddingType.Highlight -> {
                return Embedding.Highlight(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        comments = target.comments!!
                )
            }

            // richContent becomes body and richContent2 becomes comment. parentNode and
            // startingDate may be null and are passed through as they are. archived is copied with
            // no archivedAt, unlike CollectionItem and the subtasks.
            type == EmbeddingType.OutlineNode.Node -> {
                return Embedding.OutlineNode.Node(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        parentNode = target.parentNode,
                        title = target.title,
                        body = target.richContent!!,
                        comment = target.richContent2!!,
                        weight = target.weight!!,
                        isCompletable = target.isCompletable!!,
                        archived = target.archived,
                        swatch = target.swatches,
                        completableState = target.completableItemState!!,
                        linkedItems = target.linkedItems!!,
                        startingDate = target.startingDate,
                        kpis = target.kpiInfos!!
                )
            }

            // A mirror needs original and weight. It takes no title or body of its own.
            type == EmbeddingType.OutlineNode.Mirror -> {
                return Embedding.OutlineNode.Mirror(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        original = target.original!!,
                        parentNode = target.parentNode,
                        weight = target.weight!!,
                        swatch = target.swatches,
                        archived = target.archived
                )
            }

            // This applies the same archivedAt rule as CollectionItem. richContent becomes note
            // and richContent2 becomes comment. repeatable is required, while dueDate and
            // repeatingGoal may be null.
            type == EmbeddingType.SubtaskNode.Subtask.Regular -> {
                return Embedding.SubtaskNode.Subtask.Regular(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        archived = target.archived,
                        archivedAt = if (target.archived) target.archivedAt ?: DateTime.now() else null,
                        title = target.title,
                        note = target.richContent!!,
                        comment = target.richContent2!!,
                        state = target.completableItemState!!,
                        dueDate = target.dueDate,
                        repeatable = target.repeatable!!,
                        repeatingGoal = target.repeatingGoal
                )
            }

            // Habit matches Regular, but has no dueDate, repeatable or repeatingGoal.
            type == EmbeddingType.SubtaskNode.Subtask.Habit -> {
                return Embedding.SubtaskNode.Subtask.Habit(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        archived = target.archived,
                        archivedAt = if (target.archived) target.archivedAt ?: DateTime.now() else null,
                        title = target.title,
                        note = target.richContent!!,
                        comment = target.richContent2!!,
                        state = target.completableItemState!!
                )
            }

            // A section is only a title placed under an entity parent at an order.
            type == EmbeddingType.SubtaskNode.Section -> {
                return Embedding.SubtaskNode.Section(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        title = target.title
                )
            }

            // richContent becomes body. parentNode may be null.
            type == EmbeddingType.MindmapNode -> {
                return Embedding.MindmapNode(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        parent = target.parent as EmbeddingParent.Entity,
                        order = target.order,
                        swatch = target.swatches,
                        parentNode = target.parentNode,
                        title = target.title,
                        body = target.richContent!!
                )
            }

            // Because the test uses is, this one branch covers every subtype of WhiteboardElement.
            // whiteboardElementData builds the element itself. The arguments are positional, so
            // their order (id, metaData, parent, order, title, swatches) must match
            // toWhiteboardElement.
            type is EmbeddingType.WhiteboardElement -> {
                val elementData = target.whiteboardElementData!!
                return elementData.toWhiteboardElement(
                        id ?: IdGenerator.newId(),
                        metaData,
                        (target.parent as EmbeddingParent.Entity),
                        target.order,
                        target.title,
                        target.swatches
                )
            }

            // A missing startedTime falls back to the current time. A missing totalTimeMillis
            // becomes zero, and 90000 becomes a 90000 ms duration. deviceId is required.
            type == EmbeddingType.TimerSession -> {
                return Embedding.TimerSession(
                        id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        order = target.order,
                        parent = target.parent as EmbeddingParent.Entity,
                        startedTime = target.startedTime ?: DateTime.now(),
                        totalTime = (target.totalTimeMillis ?: 0).milliseconds,
                        deviceId = target.deviceId!!
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The parent id and note are joined with a hyphen, so "a" and "b" give "a-b". fromData uses
     * this for QuickAccess.Entity ids.
     */
    fun quickAccessId(parent: Item<Entity>, note: String): String {
        return parent.id + "-" + note
    }

    /**
     * For parent "p1" this returns "p1-default-note". fromData uses it when a default private note
     * arrives without an id.
     */
    fun defaultPrivateNoteId(parent: Item<Entity>): String {
        return parent.id + "-default-note"
    }

    /**
     * For organizer "o1" and panel type "kpis" this returns "panel_o1_kpis". Every default-panel
     * helper below names its panels with this.
     */
    fun defaultOrganizerPanelId(organizer: Item<Organizer>, panelType: String): String {
        return "panel_${organizer.id}_$panelType"
    }

    /**
     * A journey gets two panels: pinnedItems at order 2.0 and kpis at order 1.0, both with the
     * organizer as parent. Each pair of id and data is turned into an entity with toEntity and the
     * given repositories. It is then cast to Embedding.Panel, and the cast throws if the result is
     * another type.
     */
    fun defaultJourneyPanels(organizer: Item<Organizer>, repositories: Repositories): List<Embedding.Panel> {
        return listOfNotNull(
                defaultOrganizerPanelId(organizer, "pinnedItems") to EmbeddingData.panel(
                        EmbeddingParent.Entity(organizer),
                        PanelConfigs.PinnedItems(null, Color.parse("#FFD180").toSwatch(), emptyList(), 4),
                        2.0
                ),
                defaultOrganizerPanelId(organizer, "kpis") to EmbeddingData.panel(
                        EmbeddingParent.Entity(organizer),
                        PanelConfigs.KPIs(
                                null,
                                Color.parse("#2F2443").toSwatch(),
                                emptyList(),
                                DynamicRange.Past.Year.ThisYear,
                                4
                        ),
                        1.0
                )
        ).map { (id, data) -> data.toEntity(id, repositories) as Embedding.Panel }
    }

    /**
     * A tag gets only the pinnedItems panel, with the same configuration and order as the
     * journey's.
     */
    fun defaultTagPanels(organizer: Item<Organizer>, repositories: Repositories): List<Embedding.Panel> {
        return listOf(
                defaultOrganizerPanelId(organizer, "pinnedItems") to EmbeddingData.panel(
                        EmbeddingParent.Entity(organizer),
                        PanelConfigs.PinnedItems(null, Color.parse("#FFD180").toSwatch(), emptyList(), 4),
                        2.0
                )
        ).map { (id, data) -> data.toEntity(id, repositories) as Embedding.Panel }
    }

    /**
     * A person or place gets one gallery panel at order 4.0. Its filter is OrganizerFilter.and on
     * the organizer itself.
     */
    fun defaultPersonOrPlacePanels(organizer: Item<Organizer>, repositories: Repositories): List<Embedding.Panel> {
        return listOf(
                defaultOrganizerPanelId(organizer, "gallery") to EmbeddingData.panel(
                        EmbeddingParent.Entity(organizer),
                        PanelConfigs.Gallery(null, null, 16, 8, OrganizerFilter.and(organizer), false, null),
                        4.0
                )
        ).map { (id, data) -> data.toEntity(id, repositories) as Embedding.Panel }
    }

    /**
     * An area gets the same single pinnedItems panel as a tag.
     */
    fun defaultAreaPanels(organizer: Item<Organizer>, repositories: Repositories): List<Embedding.Panel> {
        return listOf(
                defaultOrganizerPanelId(organizer, "pinnedItems") to EmbeddingData.panel(
                        EmbeddingParent.Entity(organizer),
                        PanelConfigs.PinnedItems(null, Color.parse("#FFD180").toSwatch(), emptyList(), 4),
                        2.0
                )
        ).map { (id, data) -> data.toEntity(id, repositories) as Embedding.Panel }
    }

    /**
     * The lambda edits a data copy taken with toData, and fromData then rebuilds an Embedding
     * under the same id. So fromData's rules run again. Clearing archived drops archivedAt,
     * setting it stamps the current time if none is set, and a required field set to null makes
     * the !! throw.
     */
    override fun update(entity: Embedding, encryption: Boolean, update: EntityData<out Embedding>.() -> Unit): Embedding {
        val data = entity.toData()
        data.update()
        return fromData(data, entity.id, encryption)
    }

    /**
     * This builds a fresh, unarchived CollectionItem in collection noteId, in state OnDue and with
     * no properties. A missing neighbour order is replaced by Orderable.MAX above or Orderable.MIN
     * below. For example, orderAbove 3.0 and orderBelow 1.0 give 1.0 + (3.0 - 1.0) / 2 = 2.0.
     */
    fun newWithTitle(title: String, noteId: String, orderAbove: Double?, orderBelow: Double?, encryption: Boolean): Embedding {
        val above = orderAbove ?: Orderable.MAX
        val bellow = orderBelow ?: Orderable.MIN
        // New item is placed halfway between its neighbours' orders
        return Embedding.CollectionItem(
                id = IdGenerator.newId(),
                metaData = EntityMetaData.newEntity(encryption),
                order = bellow + (above - bellow) / 2,
                title = title,
                archivedAt = null,
                archived = false,
                completedAt = null,
                collection = noteId,
                completableState = CompletableItemState.OnDue,
                properties = emptyList()
        )
    }

}
