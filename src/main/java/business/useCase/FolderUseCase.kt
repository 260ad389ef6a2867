/*
 * Groups the folder use cases, each a UseCase whose executeAsFlow returns a Flow of UseCaseResult
 * values for a collector to observe. The two load cases emit Started, build the UI form of the
 * view, fetch one page of content and emit Success with a hasMore flag. The delete, move and
 * create cases change repositories through operation classes and pass each operation's result to
 * notifyDatabaseChanged. Thrown exceptions are turned into each class's own Error, either by
 * catchToError or by useCaseFlow.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import data.repository.QuerySpec

import entity.Folder
import entity.Organizer
import entity.toItem
import entity.type
import entity.entityData.FolderData
import entity.support.Item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.folder.DeleteFolder
import operation.folder.MoveDirectFolderItemsOfFolder
import operation.folder.SaveFolder
import operation.jiFile.GetFileMangerViewContent
import operation.media.DeleteAssetsContainer
import operation.note.GetNoteManagerViewContent

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

import ui.FileManagerContent
import ui.FileManagerView
import ui.NoteManagerContent
import ui.NoteManagerView
import ui.UIFileManagerView
import ui.UINoteManagerView
import ui.extractedFolderType
import ui.toUI

import value.FolderPath
import value.FolderType
import value.parent

class FolderUseCase {

    class LoadForFileManagerView(
        val view: FileManagerView,
        val textSearch: String,
        val limit: Long,
        val repositories: Repositories
    ): UseCase() {
        data class Started(val config: FileManagerView, val textSearch: String, val limit: Long): UseCaseResult
        class Success(
            val content: FileManagerContent,
            val view: FileManagerView,
            val uiView: UIFileManagerView,
            val textSearch: String,
            val limit: Long,
            val hasMore: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Started is emitted before any repository work, so a collector sees it even when toUI or
         * the content query later throws and the flow ends with Error instead of Success.
         */
        override fun executeAsFlow() = flow {
                emit(Started(view, textSearch, limit))
                val uiView = view.toUI(repositories)
                val (content, hasMore) = GetFileMangerViewContent(view, textSearch, limit, repositories).run()
                emit(
                    Success(
                        content,
                        view,
                        uiView,
                        textSearch,
                        limit,
                        hasMore
                    )
                )
            }.catchToError({ Error(it) })
    }

    class LoadForNoteManagerView(
        val view: NoteManagerView,
        val textSearch: String,
        val limit: Long,
        val repositories: Repositories
    ): UseCase() {
        data class Started(val view: NoteManagerView, val textSearch: String, val limit: Long): UseCaseResult
        class Success(
            val content: NoteManagerContent,
            val view: NoteManagerView,
            val uiView: UINoteManagerView,
            val textSearch: String,
            val limit: Long,
            val hasMore: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Runs the same steps as the file manager load, but for note manager views and content.
         */
        override fun executeAsFlow() = flow {
                emit(Started(view, textSearch, limit))
                val uiView = view.toUI(repositories)
                val (content, hasMore) = GetNoteManagerViewContent(view, textSearch, limit, repositories).run()
                emit(
                    Success(
                        content,
                        view,
                        uiView,
                        textSearch,
                        limit,
                        hasMore
                    )
                )
            }.catchToError({ Error(it) })
    }

    class DeleteFolderAndItsContent(val folder: String, val repositories: Repositories): UseCase() {
        data object Started: UseCaseResult
        class Success(val deletedFiles: Int): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The flow ends after Started with no Success when the folder id is not found. Asset
         * containers of every file found recursively under the folder's path are deleted first,
         * then the folder record. Only the folder deletion is passed to notifyDatabaseChanged.
         * Success reports how many files the query returned.
         */
        override fun executeAsFlow() = flow {
                emit(Started)
                val folderEntity = repositories.folders.getItem(folder) ?: return@flow
                val files = repositories.jiFiles.query(QuerySpec.allJIFilesOfFolderRecursively(folderEntity.path))
                files.forEach {
                    DeleteAssetsContainer(it.toItem(), repositories).run()
                }
                val result = DeleteFolder(folderEntity.id, repositories).run()
                notifyDatabaseChanged(result)
                emit(
                    Success(files.size)
                )
            }.catchToError({ Error(it) })

    }

    class MoveFolder(val type: FolderType, val from: FolderPath, val to: FolderPath?, val repositories: Repositories): UseCase() {
        data object Started: UseCaseResult
        data object Success: SuccessResult
        data object InvalidDestination: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The from == to check and the destination check run when executeAsFlow is called, not
         * when the flow is collected. Those short paths emit no Started. Example: from [a, b] and
         * to [a, b, c] gives InvalidDestination.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> {
            if (from == to) return flow {
                emit(Success)
            }
            // a folder cannot be moved into itself or one of its own subfolders
            if (to != null && to.segments.containsAll(from.segments))
                return flow {
                    emit(InvalidDestination)
                }
            return flow {
                    emit(Started)
                    // A failed require in validatePaths throws IllegalArgumentException, which
                    // catchToError turns into Error.
                    validatePaths()
                    val destinationFolder = repositories.folders.getItem(to?.lastSegment)
                    // A destination that is given but missing ends the flow after Started with no
                    // Success and no change made.
                    if (to != null && destinationFolder == null) return@flow

                    val rootFolder = moveRootFolder(destinationFolder) ?: return@flow
                    moveNestingFolders(rootFolder)
                    // The old root is deleted only after its copy and the copies of its nested
                    // folders have been saved and their direct items moved.
                    val result = DeleteFolder(from.lastSegment, repositories).run()
                    notifyDatabaseChanged(result)
                    emit(Success)
                }.catchToError({ Error(it) })
        }
        
        /**
         * The type taken from the UI form of each path may be null. When it is not null, it must
         * equal this use case's type.
         */
        private suspend fun validatePaths() {
            val path = from.toUI(repositories)
            val toPath = to?.toUI(repositories)
            val pathType = path.extractedFolderType
            require(pathType == null || pathType == type)
            val toPathType = toPath?.extractedFolderType
            require(toPath == null || toPathType == null || toPathType == type)
        }
        
        /**
         * Returns null when the source folder no longer exists, which makes the caller stop. The
         * copy keeps the title and organizers and is placed under the destination's path, or has
         * no parent path when there is no destination.
         */
        private suspend fun moveRootFolder(destinationFolder: Folder?): Folder? {
            val existing = repositories.folders.getItem(from.lastSegment) ?: return null
            val folder = FolderData.newFolder(type, destinationFolder?.path, existing.title, existing.organizers).toEntity(null, repositories)
            SaveFolder(folder, repositories).run()
            val result = MoveDirectFolderItemsOfFolder(existing.path, folder.path, repositories).run()
            notifyDatabaseChanged(result)
            return folder
        }

        /**
         * Each nested folder is rebuilt with a new id from IdGenerator. Its path is the new root's
         * segments plus its old segments after from's length, each mapped through the old-to-new
         * id map. Example: with from [r, x], old path [r, x, s, t] and new root path [d, y2], the
         * tail [s, t] maps to [s2, t2], giving [d, y2, s2, t2]. The parent of that path is used,
         * and map[t] becomes the new id.
         */
        private suspend fun moveNestingFolders(newRootFolder: Folder) {
            val list = repositories.folders.query(QuerySpec.allNestedFoldersOfFolder(from))
            val ids = list.map { it.id }
            val map = ids.map { it to IdGenerator.newId() }.toMap()
            list.forEach { oldFolder ->
                val list = newRootFolder.path.segments + oldFolder.path.segments.drop(from.segments.size).mapNotNull { map[it] }
                val folderData = FolderData.newFolder(type, FolderPath(list).parent, oldFolder.title, oldFolder.organizers)
                // The !! holds because map was built from the ids of every folder in list.
                val savedFolder = folderData.toEntity(map[oldFolder.id]!!, repositories)
                SaveFolder(savedFolder, repositories).run()
                val result = MoveDirectFolderItemsOfFolder(oldFolder.path, savedFolder.path, repositories).run()
                notifyDatabaseChanged(result)
            }
        }
    }

    class MoveFolderItems(val type: FolderType, val items: List<String>, val toFolder: FolderPath?, val repositories: Repositories): UseCase() {
        data class Success(val items: List<String>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow() = useCaseFlow({ Error(it) }) {
            // The fully qualified name is needed because, inside this class, the simple name
            // MoveFolderItems refers to the use case itself. Success echoes the requested item
            // ids.
            val result = operation.folder.MoveFolderItems(type, items, repositories).runForFolderPath(toFolder)
            notifyDatabaseChanged(result)
            Success(items)
        }


    }
    
    class MoveFolderItems2(val type: FolderType, val items: List<String>, val toFolder: String?, val repositories: Repositories): UseCase() {
        data class Success(val items: List<String>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow() = useCaseFlow({ Error(it) }) {
            // Same as MoveFolderItems, except that the destination is given as a folder id string
            // and passed to runForFolderId.
            val result = operation.folder.MoveFolderItems(type, items, repositories).runForFolderId(toFolder)
            notifyDatabaseChanged(result)
            Success(items)
        }


    }

    class NewFolder(
        val type: FolderType,
        val parent: String?,
        val title: String,
        val organizers: List<Item<Organizer>>,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow() = useCaseFlow({ Error(it) }) {
            // When getItem returns null, no type check is made and the folder is created with no
            // parent path. When a parent is found, a type mismatch fails require and is emitted as
            // Error.
            val parentFolder = repositories.folders.getItem(parent)
            if (parentFolder != null) require(parentFolder.type == type) { "Parent folder type must be the same as new folder type: $parentFolder\ntype: $type" }
            val folder = FolderData.newFolder(type, parentFolder?.path, title, organizers).toEntity(null, repositories)
            val result = SaveFolder(folder, repositories).run()
            notifyDatabaseChanged(result)
            Success
        }
    }

}
