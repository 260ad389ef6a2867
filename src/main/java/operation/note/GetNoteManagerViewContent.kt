/*
 * Loads what a note manager view shows by passing the view's root, filters, search text, limit and
 * FolderType.Note to LoadFolderContent. It then keeps only the note entries and returns them with
 * the header and the data-loaded flag. The search text applies to the root query spec and to the
 * child folder specs built for each folder.
 */
package operation.note

import entity.support.ui.UINote
import operation.folder.LoadFolderContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.NoteManagerContent
import ui.NoteManagerView
import ui.isStandardView
import ui.toChildFoldersNotesQuerySpec
import ui.toRootItemsQuerySpec
import value.FolderType

class GetNoteManagerViewContent(
    val view: NoteManagerView,
    val textSearch: String,
    val limit: Long,
    val repositories: Repositories
): Operation {

    /**
     * With no search text.
     */
    constructor(view: NoteManagerView, limit: Long, repositories: Repositories) : this(view, "", limit, repositories)

    /**
     * The second element of the pair is the dataLoaded flag from LoadFolderContent, passed through
     * unchanged.
     */
    suspend fun run() : Pair<NoteManagerContent, Boolean>  {
        // The first page comes from the root query spec, and child folders use the view's own
        // query spec, both with the search text.
        val (header, items, dataLoaded) = LoadFolderContent(
            root = view.root,
            textSearch = textSearch,
            limit = limit,
            isStandardView = view.isStandardView,
            nonStandardViewShowEmptyFolders = view.nonStandardViewShowEmptyFolders,
            noFolder = view.noFolder,
            folderType = FolderType.Note,
            rootFolderItemQuerySpec = view.toRootItemsQuerySpec(textSearch, limit),
            toChildFoldersNotesQuerySpec = { folder, searchText, limit -> view.toChildFoldersNotesQuerySpec(folder, searchText, limit) },
            repositories = repositories
        ).run()

        // Any item that is not a UINote is dropped here, and the notes keep the order
        // LoadFolderContent gave them.
        return Pair(
            NoteManagerContent(
                header,
                items.filterIsInstance<UINote>()
            ),
            dataLoaded
        )
    }

}
