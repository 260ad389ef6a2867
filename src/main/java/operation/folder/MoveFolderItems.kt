/*
 * Moves a set of files or notes, chosen by id, into a target folder or out to no folder, placing
 * them after the items already there. Callers enter through runForFolderId, which turns a folder
 * id into its path, or call runForFolderPath directly. The folder type picks the repository and
 * the update applied to each entity. A shared generic routine then queries, reorders, saves and
 * reindexes the items and reports them as updated.
 */
package operation.folder

import data.repository.QuerySpec
import entity.Orderable
import entity.toItem
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.update
import operation.UpdateEntityResult
import operation.search.IndexEntities
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.operation.Operation
import value.FolderPath
import value.FolderType

class MoveFolderItems(
    val type: FolderType,
    val items: List<String>,
    val repositories: Repositories
) : Operation {

    suspend fun runForFolderId(toFolder: String?): UpdateEntityResult {
        return if (toFolder == null) {
            runForFolderPath(null)
        } else {
            // An unknown id fails the whole call before anything is queried or saved; a null id
            // skips the lookup and targets no folder.
            val folder = repositories.folders.getItem(toFolder) ?: throw IllegalArgumentException("Folder not found")
            val path = folder.path
            runForFolderPath(path)
        }
    }

    suspend fun runForFolderPath(toFolder: FolderPath?): UpdateEntityResult {
        return when (type) {
            FolderType.File -> moveItems(repositories.jiFiles, toFolder) { file, path, order: Double ->
                file.update(repositories) {
                    folder = path
                    this.order = order
                }
            }
            FolderType.Note -> moveItems(repositories.notes, toFolder) { note, path, order: Double ->
                note.update(repositories) {
                    folder = path
                    this.order = order
                }
            }
        }
    }

    private suspend fun <T : Orderable> moveItems(
        repository: Repository<T>,
        toFolder: FolderPath?,
        updateItem: (T, FolderPath?, order: Double) -> T
    ): UpdateEntityResult {

        val itemsToMove = repository.query(QuerySpec.byIds(items))

        val folderItems = repository.query(
            QuerySpec(
                QuerySpec.byFolder(toFolder)
            )
        )
        // Items being moved are dropped here, so any that already sit in the target folder don't
        // raise the base order with their current values.
        val otherItems = folderItems.filter { item ->
            itemsToMove.all { item.id != it.id }
        }
        // Moved items are appended after the highest order already in the target folder
        val maxOrder = otherItems.maxOfOrNull { it.order } ?: 0.0
        // With remaining orders 2.0 and 5.0, three moved items get 6.0, 7.0 and 8.0 in query
        // result order; in an empty folder they start at 1.0.
        val updated = itemsToMove.mapIndexed { index, entity ->
            updateItem(entity, toFolder, maxOrder + 1 + index)
        }
        repository.save(updated)

        IndexEntities(updated.map{ it.toItem() }, repositories).run()

        return UpdateEntityResult
            .items(updated.map {  it.toItem() }).plusEntityIndex()
    }
}
