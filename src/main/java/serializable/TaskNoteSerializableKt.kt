/*
 * Turns a TaskNote into its flat serializable form. It writes the type code that
 * TaskNoteSerializable.toTaskNote reads back, so the codes 0, 1 and 2 must match in both places.
 */
package serializable

import entity.support.TaskNote
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel

fun TaskNote.toSerializable(): TaskNoteSerializable {
    return when (this) {
        is TaskNote.Private.Default -> {
            TaskNoteSerializable(
                    type = 0,
                    body = body.map { it.toSerializable() },
                    medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                    swatch = swatch?.toSerializable()
            )
        }
        is TaskNote.Private.Custom -> {
            TaskNoteSerializable(
                    type = 1,
                    body = body.map { it.toSerializable() },
                    medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                    title = title,
                    swatch = swatch?.toSerializable(),
                    id = id
            )
        }
        is TaskNote.Note -> {
            // Body stays null and medias stays empty through the constructor defaults.
            TaskNoteSerializable(
                    type = 2,
                    note = note
            )
        }
    }
}
