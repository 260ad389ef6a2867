/*
 * Maps each NoteConfigs subtype to a record whose type tag and fields toNoteConfigs reads back.
 */
package serializable

import presentation.screen.note.NoteConfigs

fun NoteConfigs.toSerializable(): NoteConfigsSerializable {
    return when (this) {
        is NoteConfigs.New -> {
            NoteConfigsSerializable(0, newItemInfo = newItemInfo.toSerializable(), noteType = noteType.intValue)
        }
        is NoteConfigs.View -> NoteConfigsSerializable(1, editMode = editMode, id = id)
    }
}
