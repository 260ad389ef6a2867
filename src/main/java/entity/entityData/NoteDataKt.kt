/*
 * Flattens any Note subtype into the single NoteData shape. Shared fields are copied straight
 * over, and type checks pick the subtype-only fields, giving emptyList() or null where a subtype
 * lacks one.
 */
package entity.entityData

import entity.Note
import entity.type

/**
 * Maps a [Note] of any subtype to [NoteData]; fields a subtype doesn't have get empty or null values.
 */
fun Note.toData(): NoteData {
    // dateCreated comes from metaData, not from a top-level field.
    val dateCreated = metaData.dateCreated
    // The isCompletable when has no else, so a new Note subtype won't compile until it is listed.
    // viewConfig falls to null for Text and Outline.
    return NoteData(
        dateCreated = dateCreated,
        title = title,
        type = this.type,
        pinned = pinned,
        archived = archived,
        visibility = visibility,
        order = order,
        swatch = swatch,
        topMedias = topMedias,
        body = if (this is Note.Text) body else emptyList(),
        organizers = organizers,
        properties = if (this is Note.Collection) properties else emptyList(),
        isCompletable = when (this) {
            is Note.Text -> false
            is Note.Collection -> isCompletable
            is Note.Outline -> isCompletable
            is Note.Whiteboard -> false
        },
        viewConfig = when (this) {
            is Note.Collection -> viewConfig
            is Note.Whiteboard -> viewConfig
            else -> null
        },
        attachments = if (this is Note.Text) attachments else emptyList(),
        titleWidth = if (this is Note.Collection) titleWidth else null,
        folder = folder,
    )
}
