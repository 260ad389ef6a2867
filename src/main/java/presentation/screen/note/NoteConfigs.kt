/*
 * Describes how a note screen opens: either a new note of some type, which is always editable, or
 * an existing note by id with a caller-chosen edit mode.
 */
package presentation.screen.note

import component.architecture.EditEntityConfigs
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.data.NewItemInfo

sealed class NoteConfigs(open val editMode: Boolean) {
    data class New(
        val newItemInfo: NewItemInfo,
        val noteType: NoteType
    ) : NoteConfigs(true)
    data class View(val id: String, override val editMode: Boolean) : NoteConfigs(editMode)
}

/**
 * Only the item info or id carries over, so noteType and editMode are dropped.
 */
fun NoteConfigs.asEditEntityConfigs() : EditEntityConfigs {
    return when (this) {
        is NoteConfigs.New -> EditEntityConfigs.New.WithItemInfo(newItemInfo)
        is NoteConfigs.View -> EditEntityConfigs.Existing(id = id)
    }
}
