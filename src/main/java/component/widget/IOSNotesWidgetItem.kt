/*
 * Holds the note reference, optional swatch and title the notes widget shows for each note, copied
 * straight from a Note.
 */
package component.widget

import entity.Note
import entity.support.Item
import entity.toItem

import org.welvitra.diary.appcore.entity.support.Swatch

data class IOSNotesWidgetItem (
        val entity: Item<Note>,
        val swatch: Swatch?,
        val title: String
)

fun Note.toIOSNotesWidgetItem () = IOSNotesWidgetItem (this.toItem(), this.swatch, this.title)
