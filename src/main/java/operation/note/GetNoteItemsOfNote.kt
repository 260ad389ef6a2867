/*
 * Loads a note's items with two concurrent repository queries. One query fetches items in the
 * OnDue state. The other fetches Done or Dismissed items, sorted by last change. The OnDue list is
 * then split into on-due and snoozed parts, and all three lists are packed into a
 * `GetNoteItemsResult`.
 */
package operation.note

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import data.repository.QuerySpec
import entity.Embedding
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetNoteItemsOfNote(
    val note: String,
    val repositories: Repositories
) : Operation {

    fun run(): Single<GetNoteItemsResult> {
        return zip(
            singleFromCoroutine { repositories.embeddings.queryCast(QuerySpec.noteItemsOfNote(note, false, listOf(NoteItemState.OnDue))) },
            singleFromCoroutine { repositories.embeddings.queryCast(
                QuerySpec.noteItemsOfNote(
                    note,
                    false,
                    listOf(NoteItemState.Done, NoteItemState.Dismissed),
                    SortOption.lastChanged()
                )
            ) },
            { onDueAndSnoozed: List<Embedding.NoteItem>, finished: List<Embedding.NoteItem> ->
                val onDue = onDueAndSnoozed.filter { noteItem ->
                    !(noteItem.snoozeUntil != null && !noteItem.snoozeUntil.isTodayOrEarlier()) // snooze over = on due
                }
                // Snoozed items are those with a `snoozeUntil` for which `isTodayOrEarlier()` is
                // false. List subtraction removes every element equal to any on-due item, so each
                // OnDue item ends up in exactly one of the two lists.
                val snoozed = onDueAndSnoozed - onDue
                GetNoteItemsResult(
                    onDue = onDue,
                    snoozed = snoozed,
                    finished = finished
                )
            }
        )
    }
}
