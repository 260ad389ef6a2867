/*
 * Converts note screen configurations to and from a flat serializable record. An int type tag
 * picks the variant and which optional fields must be filled.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.NewItemInfo
import presentation.screen.note.NoteConfigs

@Serializable
data class NoteConfigsSerializable(
        val type: Int,
        val editMode: Boolean? = false,
        val newItemInfo: NewItemInfoSerializable? = null,
        val noteType: Int? = null,
        val id: String? = null
) {
    /**
     * Encodes this record with the shared stringify helper, using the generated serializer and the
     * format from getJSON.
     */
    fun stringify() = stringify(getJSON(), NoteConfigsSerializable.serializer(), this)
    fun toNoteConfigs(): NoteConfigs {
        // type 0 is a new note, type 1 views an existing one
        return when (type) {
            // The !! calls throw if a type-0 record lacks newItemInfo or noteType, so records
            // should come from the matching toSerializable branch.
            0 -> NoteConfigs.New(newItemInfo!!.toNewItemInfo(), NoteType.fromIntValue(noteType!!))
            1 -> NoteConfigs.View(id!!, editMode!!)
            else -> throw IllegalArgumentException("NoteConfigsSerializable toNoteConfigs with type $type")
        }
    }
}
