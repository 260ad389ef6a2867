/*
 * Groups a note's items into on-due, snoozed and finished lists.
 */
package operation.note

import entity.Embedding

data class GetNoteItemsResult(
    val onDue: List<Embedding.NoteItem>,
    val snoozed: List<Embedding.NoteItem>,
    val finished: List<Embedding.NoteItem>
)
