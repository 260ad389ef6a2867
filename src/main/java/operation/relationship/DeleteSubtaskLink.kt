/*
 * Deletes one subtask link, using an id built from the subtask and linked item ids.
 */
package operation.relationship

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteSubtaskLink(val subtaskId: String, val linkedItemId: String, val repositories: Repositories) : Operation {

    suspend fun run() {
        // This must match the id format in SaveSubtaskLink, or the delete will miss the record.
        val id = "subtaskLink-$subtaskId-$linkedItemId"
        repositories.relationships.delete(id)
    }
}
