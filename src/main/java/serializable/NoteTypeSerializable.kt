/*
 * Holds a note type as an integer code for kotlinx.serialization and turns that code back into the
 * matching NoteType object.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class NoteTypeSerializable(
        val type: Int
) {
    fun toNoteType(): NoteType {
        // Codes match intValue, so 2 gives Collection, while an unknown code such as 0 throws.
        return when (type) {
            NoteType.Text::class.intValue -> NoteType.Text
            NoteType.Collection::class.intValue -> NoteType.Collection
            NoteType.Outline::class.intValue -> NoteType.Outline
            NoteType.Whiteboard::class.intValue -> NoteType.Whiteboard
            else -> throw IllegalArgumentException("NoteTypeSerializable toNoteType with type $type")
        }
    }

    fun stringify(): String {
        // Encodes through the shared JSON component.
        return JSON.stringify(serializer(), this)
    }
}
