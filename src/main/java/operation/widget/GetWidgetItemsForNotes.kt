/*
 * Queries notes with the stored query spec and turns each one, in query order, into a widget note
 * item.
 */
package operation.widget

import data.repository.QuerySpec
import entity.support.ui.toUINote
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem

class GetWidgetItemsForNotes(val querySpec: QuerySpec, val repositories: Repositories) : Operation {

    suspend fun run() : List<WidgetItem> {
        val notes = repositories.notes.query(querySpec)
        // One widget item per note, so an empty query result gives an empty list.
        return notes.map { it.toUINote(repositories, false) }
            .map { WidgetItem.Note(it, true) }
    }

}
