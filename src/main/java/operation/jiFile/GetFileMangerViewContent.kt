/*
 * Loads the folders and files for a file-manager view by passing the view's root, display flags
 * and query specs to LoadFolderContent for FolderType.File. It then wraps the result in
 * FileManagerContent, paired with the flag saying whether more items exist.
 */
package operation.jiFile

import entity.support.ui.UIJIFile
import operation.folder.LoadFolderContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.FileManagerContent
import ui.FileManagerView
import ui.isStandardView
import ui.toChildFoldersFilesQuerySpec
import ui.toRootItemsQuerySpec
import value.FolderType

class GetFileMangerViewContent(
    val view: FileManagerView,
    val textSearch: String?,
    val limit: Long,
    val repositories: Repositories
) : Operation {

    /**
     * A null textSearch becomes an empty string for both the loader and the root query spec. The
     * child-folder lambda builds each folder's spec from the search text and limit that the loader
     * supplies.
     */
    suspend fun run(): Pair<FileManagerContent, Boolean> {
        return LoadFolderContent(
            view.root,
            textSearch ?: "",
            limit,
            view.isStandardView,
            view.nonStandardViewShowEmptyFolders,
            view.noFolder,
            FolderType.File,
            view.toRootItemsQuerySpec(textSearch ?: "", limit),
            { folder, textSearch, _limit -> view.toChildFoldersFilesQuerySpec(folder, textSearch, _limit) },
            repositories
        ).run().let { (folders, files, hasMore) ->
            FileManagerContent(folders, files as List<UIJIFile>) to hasMore
        }
    }

}
