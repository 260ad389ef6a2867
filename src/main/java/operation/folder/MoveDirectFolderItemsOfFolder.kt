/*
 * Moves the items lying directly in one folder path into another. Both paths are resolved
 * concurrently and must share a non-null folder type, which decides whether file or note ids are
 * gathered. MoveFolderItems then places those ids under the target path, and both folders' last
 * segments are added to its result as folder items.
 */
package operation.folder

import data.repository.QuerySpec
import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ui.extractedFolderType
import ui.toUI
import value.FolderPath
import value.FolderType

//move objects only, not nested folders
class MoveDirectFolderItemsOfFolder(val fromFolder: FolderPath, val toFolder: FolderPath, val repositories: Repositories) : Operation {
    suspend fun run(): UpdateEntityResult = coroutineScope{
        val fastPath = async { fromFolder.toUI(repositories) }
        val fapToFolder = async { toFolder.toUI(repositories) }

        val fapFromFolder = fastPath.await()
        val fdToFolder = fapToFolder.await()

        // A type mismatch or a null type throws IllegalArgumentException before anything is moved.
        require(fapFromFolder.extractedFolderType == fdToFolder.extractedFolderType)
        require(fapFromFolder.extractedFolderType != null)
        val folderType = fapFromFolder.extractedFolderType!!

        // Both branches build the same query spec and differ only in the repository they read.
        val ids = when(folderType) {
            FolderType.File -> {
                val spec = QuerySpec.directFolderItemsOfFolder(fromFolder)
                repositories.jiFiles.query(spec).map { it.id }
            }
            FolderType.Note -> {
                val spec = QuerySpec.directFolderItemsOfFolder(fromFolder)
                repositories.notes.query(spec).map { it.id }
            }
        }
        MoveFolderItems(folderType, ids, repositories)
            .runForFolderPath(toFolder)
            .plus(listOf(fromFolder, toFolder).map { it.lastSegment.toItem(FolderModel) } )
    }
}
