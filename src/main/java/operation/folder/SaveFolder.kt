/*
 * Saves a folder through the folders repository and reports it back as the single updated entity,
 * with no indexing or reordering.
 */
package operation.folder

import entity.Folder
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveFolder(val folder: Folder, val repositories: Repositories) :
    Operation {

    suspend fun run(): UpdateEntityResult {
        repositories.folders.save(folder)

        return UpdateEntityResult
                .entities(folder)
    }

}
