/*
 * Wraps each NoteItemState as an integer code (OnDue 0, Done 1, Dismissed 2) for JSON
 * serialization, and converts it back.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class NoteItemStateSerializable(val type: Int) {

    fun stringify() = JSON.stringify(NoteItemStateSerializable.serializer(), this)

    /**
     * Codes outside 0..2 throw IllegalArgumentException, so these numbers must stay matched with
     * toSerializable.
     */
    fun toNoteItemState(): NoteItemState {
        return when(type){
            0 -> NoteItemState.OnDue
            1 -> NoteItemState.Done
            2 -> NoteItemState.Dismissed
            else -> throw IllegalArgumentException("NoteItemStateSerializable toNoteItemState with type $type")
        }
    }
}

fun NoteItemState.toSerializable(): NoteItemStateSerializable {
    // This when has no else branch, so a new NoteItemState case needs a code here and in
    // toNoteItemState.
    return when(this) {
        is NoteItemState.OnDue -> NoteItemStateSerializable(0)
        is NoteItemState.Done -> NoteItemStateSerializable(1)
        is NoteItemState.Dismissed -> NoteItemStateSerializable(2)
    }
}
