package operation.note

import entity.support.ui.UINote
import operation.folder.LoadFolderContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.NoteManagerContent
import ui.NoteManagerView
import ui.toChildFoldersNotesQuerySpec
import ui.toRootItemsQuerySpec
import value.FolderType

class GetNoteManagerViewContent(
    val view: NoteManagerView,
    val limit: Long,
    val repositories: Repositories
): Operation {

    suspend fun run() : Pair<NoteManagerContent, Boolean?>  {
        // Empty search text: the first page comes from the root query spec, and child folders use
        // the view's own query spec.
        val (header, items, dataLoaded) = LoadFolderContent(
            root = view.root,
            textSearch = "",
            limit = limit,
            isStandardView = view.isStandardView,
            nonStandardViewShowEmptyFolders = view.nonStandardViewShowEmptyFolders,
            noFolder = view.noFolder,
            folderType = FolderType.Note,
            rootFolderItemQuerySpec = view.toRootItemsQuerySpec("", limit),
            toChildFoldersNotesQuerySpec = { folder, searchText, limit -> view.toChildFoldersNotesQuerySpec(folder, searchText, limit) },
            repositories = repositories
        ).run()

        // Only UINote items reach the content, and other item kinds are dropped. The loaded flag
        // is passed through unchanged.
        return Pair(
            NoteManagerContent(
                header,
                items.filterIsInstance<UINote>()
            ),
            dataLoaded
        )
    }

}
