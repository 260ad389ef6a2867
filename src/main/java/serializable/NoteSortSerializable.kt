/*
 * Stored form of a note sort, holding an integer kind code and the ascending flag. It can be
 * written out as JSON text or turned back into a NoteSort.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.NoteSort

@Serializable
data class NoteSortSerializable(val type: Int, val isAscending: Boolean) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Matches type against the codes from the NoteSort getIntValue table. For example, type 2 with
     * isAscending false yields DateCreated(false); any code outside 0 to 3 throws with the bad
     * value in the message.
     */
    fun toNoteSort(): NoteSort {
        return when(type) {
            getIntValue(NoteSort.Order::class) -> NoteSort.Order(isAscending)
            getIntValue(NoteSort.Name::class) -> NoteSort.Name(isAscending)
            getIntValue(NoteSort.DateCreated::class) -> NoteSort.DateCreated(isAscending)
            getIntValue(NoteSort.DateModified::class) -> NoteSort.DateModified(isAscending)
            else -> throw IllegalArgumentException("NoteSortSerializable toNoteSort with type $type")
        }
    }

}
