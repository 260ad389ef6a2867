/*
 * Holds a task note as a flat record that can be serialized. Its integer type field picks which of
 * three TaskNote variants toTaskNote builds from the nullable fields. stringify encodes the record
 * through the shared JSON component.
 */
package serializable

import entity.support.TaskNote
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskNoteSerializable(
        val type:Int, //0 => privateDefault, 1 => privateCustom, 2 => note
        val body: List<BodyItemSerializable>? = null,
        val medias: List<ItemSerializable> = listOf(),
        val title: String? = null,
        val note: String? = null,
        val swatch: SwatchSerializable? = null,
        val id:String? = null
) {
    /**
     * Uses !! on the fields that the chosen variant needs. A record missing one of them fails with
     * NullPointerException, and a type outside 0 to 2 throws IllegalArgumentException.
     */
    fun toTaskNote(): TaskNote {
        return when (type) {
            0 -> {
                // Default variants ignore title, note and id. Medias keep only each item's id.
                TaskNote.Private.Default(
                        body = body!!.map { it.toBodyItem() },
                        medias = medias.map { it.id },
                        swatch = swatch?.toSwatch()
                )
            }

            1 -> {
                TaskNote.Private.Custom(
                        id = id!!,
                        body = body!!.map { it.toBodyItem() },
                        medias = medias.map { it.id },
                        title = title!!,
                        swatch = swatch?.toSwatch()
                )
            }

            2 -> {
                // Only the note text is used here; body, medias and swatch are dropped.
                TaskNote.Note(note!!)
            }

            else -> throw IllegalArgumentException("TaskNoteSerializable toTaskNote with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(TaskNoteSerializable.serializer(), this)
    }
}
