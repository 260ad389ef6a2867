/*
 * Converts a NoteManagerView into NoteManagerViewSerializable, mirroring toNoteManagerView. The
 * JVM class name is fixed so Java callers can reach it.
 */
@file:JvmName("NoteManagerViewSerializableKt")

package serializable

import ui.NoteManagerView

/**
 * Null optional fields map to null, and types is converted element by element.
 */
fun NoteManagerView.toSerializable(): NoteManagerViewSerializable {
    return NoteManagerViewSerializable(
            root = root?.toSerializable(),
            organizerFilter = organizerFilter?.toSerializable(),
            types = types?.map { it.toSerializable() },
            archiveFilter = archiveFilter.toSerializable(),
            sort = sort.toSerializable(),
            noFolder = noFolder,
            nonStandardViewShowEmptyFolders = nonStandardViewShowEmptyFolders
    )
}
