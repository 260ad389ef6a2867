/*
 * Captures a note reached through a quick-access embedding as a self-contained snapshot value,
 * built from the live note and its child embeddings read through Repositories. The sealed
 * hierarchy splits into Common snapshots, which refer to a shared note entity and take their id
 * from it, and Private snapshots, which keep the embedding's own id and carry the private note's
 * fields directly. toNoteSnapshot picks the variant by the embedding's type and, for shared notes,
 * by the loaded UI note's kind, running the matching collection, outline or whiteboard query. It
 * returns null when the note or its UI form cannot be loaded. The two extension properties at the
 * end read media references and entity mentions out of any finished snapshot.
 */
package entity.support.objective

import data.Percentage

import entity.support.RichContent
import entity.support.snapshot.CollectionItemSnapshot
import entity.support.snapshot.OutlineNodeSnapshot
import entity.support.snapshot.WhiteboardElementSnapshot

import org.welvitra.diary.appcore.entity.support.Swatch

import value.NoteViewConfig
import value.OutlineViewSettings
import data.repository.QuerySpec
import entity.Embedding
import entity.Entity
import entity.content
import entity.toItem
import entity.support.Item
import entity.support.allMedias
import entity.support.duplicateForNewEntity
import entity.support.mentionedEntities
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.snapshot.mentionedEntities
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toWhiteboardElementSnapshots
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.toUIEmbeddingNote
import entity.support.ui.toUIEmbeddingOutlineNode
import entity.support.ui.toUINote
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNote
import ui.NodeFilter

/**
 * Every snapshot exposes an id, an optional swatch and a Double order; toNoteSnapshot copies order
 * from the source quick-access embedding in every branch.
 */
sealed class NoteSnapshot {
    abstract val id: String
    abstract val swatch: Swatch?
    abstract val order: Double

    /**
     * Because id returns note, two Common snapshots of the same note entity report the same id
     * even if their other fields differ.
     */
    sealed class Common (
            override val swatch: Swatch?,
            override val order: Double,
            open val note: String,
            open val title: String
    ): NoteSnapshot() {
        // Common snapshots are identified by their note
        override val id: String
            get() = note

        /**
         * toNoteSnapshot fills content through duplicateForNewEntity, with the snapshot item as
         * the new owner, rather than using the note's RichContent as loaded.
         */
        data class Text (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val content: RichContent
        ): Common(swatch, order, note, title)

        /**
         * elements are built from the whiteboard element embeddings whose parent is the
         * quick-access entity.
         */
        data class Whiteboard (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val viewConfig: NoteViewConfig.Whiteboard,
                val elements: List<WhiteboardElementSnapshot>
        ) : Common(swatch, order, note, title)

        /**
         * nodes hold only the root's direct children that converted successfully; completion is
         * nullable and taken from the UI note's progress.
         */
        data class Outline(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val isCompletable: Boolean,
                val completion: Percentage?,
                val nodes: List<OutlineNodeSnapshot>,
                val viewSettings: OutlineViewSettings?
        ) : Common(swatch, order, note, title)

        /**
         * active and archived come from two separate queries on the same collection;
         * withCheckboxes mirrors the note entity's isCompletable flag.
         */
        data class Collection (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val topMedias: List<String>,
                val withCheckboxes: Boolean,
                val active: List<CollectionItemSnapshot>,
                val archived: List<CollectionItemSnapshot>
        ): Common(swatch, order, note, title)
    }

    /**
     * Private snapshots keep the quick-access embedding's own id, since no shared note entity
     * exists to identify them.
     */
    sealed class Private (
            override val id: String,
            override val swatch: Swatch?,
            override val order: Double
    ): NoteSnapshot() {
        /**
         * Sealed so that allMedias and mentionedEntities can treat Default and Custom through one
         * branch on content.
         */
        sealed class Text(
                override val id: String,
                override val swatch: Swatch?,
                override val order: Double,
                open val content: RichContent
        ): Private(id, swatch, order) {

            data class Default(
                    override val id: String,
                    override val swatch: Swatch?,
                    override val order: Double,
                    override val content: RichContent
            ): Text(id, swatch, order, content)

            data class Custom (
                    override val id: String,
                    override val swatch: Swatch?,
                    override val order: Double,
                    override val content: RichContent,
                    val title: String
            ): Text(id, swatch, order, content)

        }

        /**
         * title and isCompletable come from the embedding itself, while completion and
         * viewSettings come from its loaded UI form.
         */
        data class Outline(
                override val id: String,
                override val swatch: Swatch?,
                override val order: Double,
                val title: String,
                val isCompletable: Boolean,
                val completion: Percentage?,
                val nodes: List<OutlineNodeSnapshot>,
                val viewSettings: OutlineViewSettings?
        ) : Private(id, swatch, order)

    }
}

/**
 * Returns null when the shared note or the private outline's UI form cannot be loaded; private
 * text notes are built without any repository lookup.
 */
suspend fun Embedding.QuickAccess.toNoteSnapshot(snapshotId: String, repositories: Repositories): NoteSnapshot? {
    val embeddings = repositories.embeddings
    return when (this) {
        is Embedding.QuickAccess.Entity -> {
            // When the referenced entity's model is not NoteModel, the lookup uses the literal id
            // "empty" instead of the entity's id.
            val entityId = if (this.entity.model == NoteModel) this.entity.id else "empty"
            // The elvis return exits the whole function, so a failed load or conversion gives null
            // rather than a partial snapshot.
            val note = repositories.getNote(entityId)?.toUINote(repositories, true) ?: return null
            when (note) {
                is UINote.Collection -> {
                    // The item queries use this.entity.id directly, not note.entityId or the id
                    // used for the lookup above.
                    val items = embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(this.entity.id))
                    val itemsSnapshot = items.toSnapshot(snapshotId, note, repositories)
                    // all archived items are queried and snapshotted as well
                    val archivedItems = embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.archivedCollectionItems(this.entity.id))
                    // Each item list is snapshotted against snapshotId and the loaded note, so
                    // active and archived items share one owner.
                    val archivedItemsSnapshot = archivedItems.toSnapshot(snapshotId, note, repositories)

                    NoteSnapshot.Common.Collection(
                        swatch = note.swatch,
                        order = order,
                        note = note.entityId,
                        title = note.title,
                        topMedias = note.entity.topMedias,
                        withCheckboxes = note.entity.isCompletable,
                        active = itemsSnapshot,
                        archived = archivedItemsSnapshot
                    )
                }
                is UINote.Text -> {
                    val content = note.entity.content

                    // Passing snapshotId.toItem(SnapshotModel) makes the snapshot, not the source
                    // note, the owner of the duplicated content.
                    NoteSnapshot.Common.Text(
                        swatch = note.swatch,
                        order = order,
                        note = note.entityId,
                        title = note.title,
                        content = content.duplicateForNewEntity(snapshotId.toItem(SnapshotModel), repositories)
                    )
                }
                is UINote.Outline -> {
                    // mapNotNull drops every node whose UI conversion yields null, so five queried
                    // nodes with one failing give a list of four.
                    val nodes = embeddings.queryCast<Embedding.OutlineNode>(
                        QuerySpec.outlineNodes(
                            note.entity.toItem().toEmbeddingParent(),
                            NodeFilter.DirectOfRoot,
                            true
                        )
                    ).mapNotNull { it.toUIEmbeddingOutlineNode(repositories, true, emptyList(), emptyList())?.toSnapshot() }

                    NoteSnapshot.Common.Outline(
                        swatch = note.swatch,
                        order = order,
                        note = note.entityId,
                        title = note.title,
                        isCompletable = note.entity.isCompletable,
                        completion = note.progress,
                        nodes = nodes,
                        viewSettings = note.viewSettings
                    )
                }
                is UINote.Whiteboard -> {
                    // The element query's parent is derived from this.entity, the embedding's
                    // entity item, while viewConfig comes from the loaded note entity.
                    NoteSnapshot.Common.Whiteboard(
                        swatch = note.swatch,
                        order = order,
                        note = note.entityId,
                        title = note.title,
                        viewConfig = note.entity.viewConfig,
                        elements = embeddings.queryCast<Embedding.WhiteboardElement>(QuerySpec.whiteboardElements(this.entity.toEmbeddingParent())).toWhiteboardElementSnapshots(repositories)
                    )
                }
            }
        }
        is Embedding.QuickAccess.PrivateNote.Text.Custom -> {
             // Fields are copied positionally from the embedding; Custom differs from Default only
             // by the extra title.
             NoteSnapshot.Private.Text.Custom(id, swatch, order, content, title)
        }
        is Embedding.QuickAccess.PrivateNote.Text.Default -> {
            NoteSnapshot.Private.Text.Default(id, swatch, order, content)
        }
        is Embedding.QuickAccess.PrivateNote.Outline -> {
            // A null UI embedding returns null, but a non-null result of another type makes the as
            // cast throw ClassCastException.
            val note = this.toUIEmbeddingNote(repositories)?.let { it as UIEmbedding.QuickAccess.PrivateNote.Outline } ?: return null
            // only the direct children of the root are snapshotted
            val nodes = embeddings.queryCast<Embedding.OutlineNode>(QuerySpec.outlineNodes(
                note.entity.toItem().toEmbeddingParent(),
                NodeFilter.DirectOfRoot,
                true
            )).mapNotNull { it.toUIEmbeddingOutlineNode(repositories, true, emptyList(), emptyList())?.toSnapshot() }

            // The embedding supplies id, swatch, order, title and isCompletable; only completion
            // and viewSettings depend on the loaded UI note.
            NoteSnapshot.Private.Outline(
                id = id,
                swatch = swatch,
                order = order,
                title = title,
                isCompletable = isCompletable,
                completion = note.progress,
                nodes = nodes,
                viewSettings = note.viewSettings
            )
        }
    }
}

/**
 * Only Collection top medias and text content contribute; whiteboard and outline snapshots report
 * none, so a Collection with topMedias [a, b] yields exactly [a, b].
 */
val NoteSnapshot.allMedias: List<String>
    get() {
        return when(this) {
            is NoteSnapshot.Common.Collection -> topMedias
            is NoteSnapshot.Common.Text -> content.allMedias
            is NoteSnapshot.Common.Whiteboard -> emptyList()
            is NoteSnapshot.Private.Outline -> emptyList()
            is NoteSnapshot.Private.Text -> content.allMedias
            is NoteSnapshot.Common.Outline -> emptyList()
        }
    }

/**
 * Outline variants flatten the mentions of each snapshotted node in order without removing
 * duplicates, so two nodes both mentioning X yield X twice; Collection and Whiteboard report none.
 */
val NoteSnapshot.mentionedEntities: List<Item<Entity>>
    get() {
        return when(this) {
            is NoteSnapshot.Common.Collection -> emptyList()
            is NoteSnapshot.Common.Text -> content.mentionedEntities
            is NoteSnapshot.Common.Whiteboard -> emptyList()
            is NoteSnapshot.Private.Outline -> nodes.flatMap { it.mentionedEntities }
            is NoteSnapshot.Private.Text -> content.mentionedEntities
            is NoteSnapshot.Common.Outline -> nodes.flatMap { it.mentionedEntities }
        }
    }
