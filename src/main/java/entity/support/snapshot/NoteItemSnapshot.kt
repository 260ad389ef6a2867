/*
 * Models a note item as either on due or finished, each carrying the id required by HasId and a
 * title.
 */
package entity.support.snapshot

import entity.HasId

sealed class NoteItemSnapshot(override val id: String, open val title: String) : HasId {

    data class OnDue(override val id: String, override val title: String) : NoteItemSnapshot(id, title)
    /**
     * toSnapshot sets dismissed true for a dismissed item and false for a completed one.
     */
    data class Finished(override val id: String, override val title: String, val dismissed: Boolean) : NoteItemSnapshot(id, title)
}
