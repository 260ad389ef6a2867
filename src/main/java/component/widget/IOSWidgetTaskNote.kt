/*
 * Models a note attached to a widget task, either private to the task or a link to a standalone
 * note.
 */
package component.widget

import org.welvitra.diary.appcore.entity.support.Swatch

sealed class IOSWidgetTaskNote(
    open val title: String,
    open val swatch: Swatch?

) {
    /**
     * A private note, identified by its own id.
     */
    data class Private(
        override val title: String,
        override val swatch: Swatch?,
        val id: String
    ) : IOSWidgetTaskNote(title, swatch)

    /**
     * A linked standalone note, identified by the note's id.
     */
    data class Note(
        override val title: String,
        override val swatch: Swatch?,
        val noteId: String
    ) : IOSWidgetTaskNote(title, swatch)
}
