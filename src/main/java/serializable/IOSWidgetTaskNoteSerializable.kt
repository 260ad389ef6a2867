/*
 * Holds a widget task note in a flat shape where an integer type code decides which of the
 * nullable fields matter. toIOSWidgetTaskNote turns that code back into a Note or a Private, and
 * stringify writes the record as JSON text.
 */
package serializable

import component.widget.IOSWidgetTaskNote
import component.widget.IOSWidgetTaskNote.Note
import component.widget.IOSWidgetTaskNote.Private
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSWidgetTaskNoteSerializable(val type: Int,
                                         val title: String,
                                         val swatch: SwatchSerializable? = null,
                                         val noteId: String? = null,
                                         val id: String? = null) {
    fun toIOSWidgetTaskNote(): IOSWidgetTaskNote {
        // Codes other than 0 and 1 fall to the else branch and throw IllegalArgumentException.
        return when (type) {
            // Code 0 builds a Note, and noteId must be set, since a null noteId throws
            // NullPointerException here.
            Note::class.intValue -> Note(
                    title = title,
                    swatch = swatch?.toSwatch(),
                    noteId = noteId!!
            )
            // Code 1 builds a Private, and a missing id is replaced by the literal "empty".
            Private::class.intValue -> Private(
                    title = title,
                    swatch = swatch?.toSwatch(),
                    id = id?: "empty"
            )
            else -> throw IllegalArgumentException("IOSWidgetTaskNoteSerializable toIOSWidgetTaskNote with type $type")
        }
    }

    fun stringify(): String {
        // Serializes with the shared core JSON instance and this class's generated serializer.
        return JSON.stringify(serializer(), this)
    }
}
