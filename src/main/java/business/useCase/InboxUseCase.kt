/*
 * Groups the inbox use cases, each run as a flow of UseCaseResult values: adding inbox items from
 * device files, gallery photos, one picked file or prepared item data, moving an inbox file item's
 * files into a file-manager folder, and counting inbox items. The file-based add flows share one
 * path: emit AddItemResult.Started, store each source through NewJIFileAndStoreLocally with
 * forInbox set, wrap the stored file ids in one file InboxItem, save it with SaveInboxItem, notify
 * the EventBus about InboxItemModel, then emit Done. Exceptions that escape a flow become that use
 * case's nested Error result.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.inbox.InboxItemToAdd
import component.inbox.toInboxItemData
import component.platform.OS

import data.repository.QuerySpec

import entity.InboxItem
import entity.JIFile
import entity.entityData.InboxItemData
import entity.support.toItem
import entity.support.ui.toEntities

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.inbox.SaveInboxItem
import operation.jiFile.NewJIFileAndStoreLocally
import operation.jiFile.SaveJIFile

import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.asDeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.displayingMessage
import org.welvitra.diary.core.operation.photo.errorMessageOrNull
import org.welvitra.diary.core.operation.photo.jiFileOrNull

import utils.stacktraceAndMessage

import value.FileManagerInfo

class InboxUseCase {

    class AddFromDeviceFiles(
        val files: List<DeviceFileInfo>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Every file is stored even if earlier ones fail. For example, with three files where one
         * fails, the saved item holds two ids and Done carries a null message, so failure text
         * reaches Done only when no file was stored.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(AddItemResult.Started)
            val results = files.map { NewJIFileAndStoreLocally(it, repositories, forInbox = true).run() }
            val jiFiles = results.mapNotNull { it.jiFileOrNull }
            // Messages are joined one per line, and takeIf turns an empty or blank join into null,
            // so Done reports no error when nothing failed.
            val errorMessage = results.mapNotNull { it.errorMessageOrNull }
                .joinElements("\n").takeIf { it.isNotBlank() }
            val result: AddItemResult = if (jiFiles.isEmpty()) {
                AddItemResult.Done(null, errorMessage)
            } else {
                val item = InboxItemData.file(jiFiles.map { it.id })
                    .toEntity(null, repositories)
                SaveInboxItem(item, repositories).run()
                AddItemResult.Done(item, null)
            }
            // The change notification is sent whether or not an item was saved.
            EventBus.notifyDatabaseChanged(InboxItemModel)
            emit(result)
        }.catchToError { Error(it) }

        class Error(error: Throwable) : ErrorResult(error)
    }

    class AddItem(
        val data: InboxItemToAdd,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(AddItemResult.Started)
            // Failures while building or saving the item are kept inside the flow as a Done with a
            // message, so they never reach catchToError and the Error result.
            val itemResult: AddItemResult = try {
                val itemData = data.toInboxItemData(repositories)
                val item = itemData.toEntity(null, repositories)
                SaveInboxItem(item, repositories).run()
                delay(500)
                EventBus.notifyDatabaseChanged(InboxItemModel)
                AddItemResult.Done(item, null)
            } catch (e: CancellationException) {
                throw e // rethrow to properly cancel
            } catch (e: Throwable) {
                // A null exception message falls back to the stack trace text, so the reported
                // message is never null in this branch.
                AddItemResult.Done(null, e.message ?: e.stacktraceAndMessage())
            }

            emit(itemResult)
        }.catchToError { Error(it) }

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Add flows emit Started first, then one Done whose item is null when nothing was saved and
     * whose errorMessage is null when no failure is reported.
     */
    sealed class AddItemResult: UseCaseResult {
        data object Started : AddItemResult()
        data class Done(val item: InboxItem?, val errorMessage: String?) : AddItemResult()
    }

    class PickFromGallery(
        val os: OS,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(AddItemResult.Started)
            val result: AddItemResult = run {
                // Each picked photo becomes a pair of stored file and error text, with exactly one
                // side non-null. For example, two photos with one failing give one id in the saved
                // item and Done carrying both the item and that photo's message.
                val results = os.pickPhoto(false).map {photo ->
                    photo.fold(
                        onSuccess = { file ->
                            when (val result = NewJIFileAndStoreLocally(file, repositories, forInbox = true).run()) {
                                is NewJIFileResult.Success -> result.jiFile to null
                                is NewJIFileResult.Error -> null to result.displayingMessage
                            }
                        },
                        onFailure = { error -> null to (error.message ?: "Unknown error") }
                    )
                }
                val jiFiles = results.mapNotNull { it.first }
                val errors = results.mapNotNull { it.second }
                val errorMessage = errors.joinElements("\n").takeIf { it.isNotBlank() }
                if (jiFiles.isEmpty()) {
                    AddItemResult.Done(null, errorMessage)
                } else {
                    val item = InboxItemData.file(jiFiles.map { it.id }, null, null)
                        .toEntity(null, repositories)
                    SaveInboxItem(item, repositories).run()
                    AddItemResult.Done(item, errorMessage)
                }
            }
            EventBus.notifyDatabaseChanged(InboxItemModel)
            emit(result)
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }

    class PickFile(
        val os: OS,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(AddItemResult.Started)
            // When no file is picked, the flow ends after Started with no Done and no change
            // notification.
            val file: FileProvider = os.pickFile(emptyList()) ?: return@flow
            when (val savedJIFileResult = NewJIFileAndStoreLocally(file.asDeviceFileInfo(), repositories, forInbox = true).run()) {
                is NewJIFileResult.Success -> {
                    val it = InboxItemData.file(listOf(savedJIFileResult.jiFile.id))
                        .toEntity(null, repositories)
                    SaveInboxItem(it, repositories).run()
                    EventBus.notifyDatabaseChanged(InboxItemModel)
                    emit(AddItemResult.Done(it, null))
                }
                is NewJIFileResult.Error -> {
                    // The notification is also sent on failure, though nothing was saved.
                    EventBus.notifyDatabaseChanged(InboxItemModel)
                    emit(AddItemResult.Done(null, savedJIFileResult.displayingMessage))
                }
            }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }

    class AddToFileManager(
        val item: String,
        val folder: String?,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it)}, {
            // A missing id, or an inbox item that is not a file item, ends the use case with a
            // null result and changes nothing.
            val inboxFile = repositories.inboxItems.getItem(item) as? InboxItem.File ?: return@useCaseFlow null
            // folderEntity may be null; the files then get a FileManagerInfo whose path is null.
            val folderEntity = repositories.folders.getItem(folder)
            val files = inboxFile.files.map { it.toItem(JIFileModel) }.toEntities(repositories)

            // For each file, the file manager info is set and the file saved, then the inbox item
            // is marked archived and saved again. With three files, the inbox item is saved three
            // times, and each pass sends one notification combining both save results.
            val updatedFiles = files.map {
                val jiFile = it.update(repositories) {
                    fileManagerInfo = FileManagerInfo(folderEntity?.path)
                }
                val i = SaveJIFile(jiFile, repositories).run()
                val inb = inboxFile.update(repositories) {
                    archived = true
                }
                val ii = SaveInboxItem(inb, repositories).run()
                notifyDatabaseChanged(i + ii)
                // The updated entity, not the save result, is collected for Success.
                jiFile
            }

            Success(updatedFiles)
        })

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val files: List<JIFile>) : SuccessResult

    }

    class Count(val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it)}, {
            // The repository count is narrowed to Int before it is wrapped in Success.
            val count = repositories.inboxItems.count(QuerySpec.inboxItems()).toInt()
            Success(count)
        })

        class Error(error: Throwable): ErrorResult(error)

        class Success(val count: Int) : SuccessResult
    }
}
