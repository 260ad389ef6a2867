package business.useCase

import component.architecture.UseCaseResult
import entity.support.ui.UINote
import kotlinx.coroutines.flow.FlowCollector
import operation.folder.LoadFolderContent
import ui.NoteManagerContent
import ui.isStandardView
import ui.toChildFoldersNotesQuerySpec
import ui.toRootItemsQuerySpec
import ui.toUI
import value.FolderType

/**
 * The cast below assumes that LoadFolderContent run with FolderType.Note yields UINote items.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun FolderUseCase.LoadForNoteManagerView.collectContent(collector: FlowCollector<UseCaseResult>) {
	// Started is emitted before any repository work, so collectors see it even if loading later
	// fails.
	collector.emit(FolderUseCase.LoadForNoteManagerView.Started(view, textSearch, limit))
	
	// The UI view is resolved before the folder content is loaded
	val noteManagerUiView = view.toUI(repositories)
	
	// Child-folder queries are built per folder from the same view, so the root and the nested
	// levels share its filtering.
	val (folders, items, reachLimit) = LoadFolderContent(
		root = view.root,
		textSearch = textSearch,
		limit = limit,
		isStandardView = view.isStandardView,
		nonStandardViewShowEmptyFolders = view.nonStandardViewShowEmptyFolders,
		noFolder = view.noFolder,
		folderType = FolderType.Note,
		rootFolderItemQuerySpec = view.toRootItemsQuerySpec(textSearch, limit),
		toChildFoldersNotesQuerySpec = { folder, textSearch, queryCount ->
			view.toChildFoldersNotesQuerySpec(
				childFolder = folder,
				textSearch = textSearch,
				limit = queryCount,
			)
		},
		repositories = repositories
	).run()
	
	// The limit that was just used is passed on with the content.
	collector.emit(
		FolderUseCase.LoadForNoteManagerView.Success(
			content = NoteManagerContent(folders, items as List<UINote>),
			view = view,
			uiView = noteManagerUiView,
			textSearch = textSearch,
			limit = limit,
			hasMore = reachLimit
		)
	)
}
