/*
 * Deletes the folder found under the given key together with every nested folder a path query
 * returns, or returns an empty result when the key finds nothing.
 */
package operation.folder

import data.repository.QuerySpec
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteFolder(val folder: String, val repositories: Repositories) : Operation {
    suspend fun run(): UpdateEntityResult {
        val f = repositories.folders.getItem(folder) ?: return UpdateEntityResult.empty()
        val children = repositories.folders.query(QuerySpec.allNestedFoldersOfFolder(f.path))
        children.forEach { repositories.folders.delete(it.id) }
        repositories.folders.delete(f.id)
        // The result lists the nested folders first, then the parent.
        return UpdateEntityResult.entities(children + f)
    }
}
