/*
 * Rebuilds Note entities from their flat NoteData form and picks the Note subclass from the data's
 * type. update converts a note to data with toData and lets the caller mutate that data in place.
 * It then feeds the data back through fromData with the note's existing id, so edits go through
 * the same construction and checks as loaded data.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Note
import entity.entityData.NoteData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.data.repository.IdGenerator
import value.NoteViewConfig

object NoteFactory: EntityFactory<Note> {
    /**
     * A null id means a new note, and one is drawn from IdGenerator. Metadata always comes from
     * updateOrNew with the data's creation date.
     */
    override fun fromData(data: EntityData<out Note>, id: String?, encryption: Boolean): Note {
        // Any other EntityData subtype fails here with a ClassCastException before any field is
        // read.
        data as NoteData

        // The when is an expression with no else, so every NoteType needs its own branch here.
        return when (data.type) {
            // Only text notes carry a body. toMutableList copies topMedias, so the note does not
            // hold the data's own list.
            NoteType.Text -> Note.Text(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                topMedias = data.topMedias.toMutableList(),
                body = data.body,
                order = data.order,
                visibility = data.visibility,
                archived = data.archived,
                pinned = data.pinned,
                organizers = data.organizers,
                attachments = data.attachments,
                folder = data.folder
            )
            // properties and isCompletable must be non-null, or the !! throws a
            // NullPointerException. viewConfig must be a Collection config, or error throws
            // IllegalStateException naming the config it found.
            NoteType.Collection -> Note.Collection(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                topMedias = data.topMedias.toMutableList(),
                order = data.order,
                visibility = data.visibility,
                archived = data.archived,
                pinned = data.pinned,
                organizers = data.organizers,
                properties = data.properties!!,
                isCompletable = data.isCompletable!!,
                viewConfig = (data.viewConfig as? NoteViewConfig.Collection)
                    ?: error("Collection NoteData must have NoteViewConfig.Collection viewConfig, got: ${data.viewConfig}"),
                folder = data.folder,
                titleWidth = data.titleWidth
            )
            // Outlines need only isCompletable to be non-null and keep no body, properties or view
            // config.
            NoteType.Outline -> Note.Outline(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                topMedias = data.topMedias.toMutableList(),
                order = data.order,
                visibility = data.visibility,
                archived = data.archived,
                pinned = data.pinned,
                organizers = data.organizers,
                isCompletable = data.isCompletable!!,
                folder = data.folder,
            )
            // Whiteboards take no topMedias or body and must hold a Whiteboard view config, or
            // construction fails.
            NoteType.Whiteboard -> Note.Whiteboard(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                order = data.order,
                visibility = data.visibility,
                archived = data.archived,
                pinned = data.pinned,
                organizers = data.organizers,
                viewConfig = (data.viewConfig as? NoteViewConfig.Whiteboard)
                    ?: error("Whiteboard NoteData must have NoteViewConfig.Whiteboard viewConfig, got: ${data.viewConfig}"),
                folder = data.folder,
            )
        }
    }

    /**
     * The id is passed through, so an updated note keeps its id. Failures in fromData, such as a
     * missing Collection field, surface from this call.
     */
    override fun update(entity: Note, encryption: Boolean, update: (EntityData<out Note>) -> Unit): Note {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }
}
