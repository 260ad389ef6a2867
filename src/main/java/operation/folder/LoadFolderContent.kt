/*
 * Loads one folder level for display: the root's immediate child folders in UI form, plus a page
 * of the root's own items (notes or files) and a flag saying whether more items may follow. When
 * noFolder is set, run returns only the items. Otherwise it fetches child folders and root items
 * concurrently, may drop children with no matching item, then converts the remaining folders in
 * parallel.
 */
package operation.folder

import data.repository.QuerySpec
import entity.Entity
import entity.Folder
import entity.support.ui.UIEntity
import entity.support.ui.UIFolder
import entity.support.ui.toUIFolder
import entity.support.ui.toUIJIFile
import entity.support.ui.toUINote
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getImmediateChildFolders
import org.welvitra.diary.core.operation.Operation
import value.FolderPath
import value.FolderType

class LoadFolderContent(
    val root: FolderPath?,
    val textSearch: String,
    val limit: Long,
    val isStandardView: Boolean,
    val nonStandardViewShowEmptyFolders: Boolean,
    val noFolder: Boolean,
    val folderType: FolderType,
    val rootFolderItemQuerySpec: QuerySpec,
    val toChildFoldersNotesQuerySpec: (String, String, Long) -> QuerySpec,
    val repositories: Repositories
) : Operation {

    /**
     * Result order is (child folders, root items, more-items flag).
     */
    suspend fun run(): Triple<List<UIFolder>, List<UIEntity<Entity>>, Boolean> {
        if (noFolder) {
            val (notes, hasMoreNotes) = getRootFolderItems()
            return Triple(listOf(), notes, hasMoreNotes)
        }
        // Both queries share one coroutineScope, so if either fails the other is cancelled and the
        // exception propagates out of run.
        val (childFolders: List<Folder>, rootNotes: Pair<List<UIEntity<Entity>>, Boolean>) = coroutineScope {
            val childFoldersDeferred = async { repositories.folders.query(QuerySpec.immediateChildFolders(folderType, root)) }
            val rootNotesDeferred = async { getRootFolderItems() }
            childFoldersDeferred.await() to rootNotesDeferred.await()
        }
        // Otherwise only child folders holding at least one matching item are shown
        val filters = if (textSearch.isBlank() && isStandardView ||
            !isStandardView && nonStandardViewShowEmptyFolders
        ) {
            // Standard view with a blank search, or non-standard view set to show empty folders,
            // keeps every child; for example, standard view with search "a" takes the else branch.
            childFolders
        } else {
            coroutineScope {
                childFolders.map { folder ->
                    async {
                        // One probe per child, run concurrently; a null from first means nothing
                        // under that folder matches.
                        if (repositories.entityIndexes.first(toChildFoldersNotesQuerySpec(folder.id, textSearch, limit)) != null) folder else null
                    }
                }.awaitAll()
            }.filterNotNull()
        }
        // awaitAll keeps the order of filters, so the folder order from the query is preserved.
        val uiChildFolders = coroutineScope {
            filters.map { folder ->
                async {
                    folder.toUIFolder(repositories)
                }
            }.awaitAll()
        }

        return Triple(uiChildFolders, rootNotes.first, rootNotes.second)
    }

    private suspend fun getRootFolderItems(): Pair<List<UIEntity<Entity>>, Boolean> {
        val items = repositories.entityIndexes.query(rootFolderItemQuerySpec)
        val uiItems: List<UIEntity<Entity>?> = coroutineScope {
            items.map { entityIndex ->
                async {
                    val id = entityIndex.entityId
                    when (folderType) {
                        // An index entry whose note or file getItem can't find yields null here
                        // and is dropped below.
                        FolderType.Note -> repositories.notes.getItem(id)?.toUINote(repositories, false) as UIEntity<Entity>?
                        FolderType.File -> repositories.jiFiles.getItem(id)?.toUIJIFile(repositories, false) as UIEntity<Entity>?
                    }
                }
            }.awaitAll()
        }

        // The more-items flag counts index rows, not surviving items: with limit 20 and 20 rows of
        // which 2 are missing, 18 items are returned and the flag is true.
        val filterNotNull: List<UIEntity<Entity>> = uiItems.filterNotNull()

        // A full page means more items may follow
        return filterNotNull to (items.size.toLong() == limit)
    }
}
