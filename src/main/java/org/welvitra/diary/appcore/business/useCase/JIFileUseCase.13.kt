package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.JIFile
import kotlinx.coroutines.flow.Flow
import operation.jiFile.SaveJIFile
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNewJIFileOrder
import value.FileManagerInfo
import value.FolderPath

class JIFileUseCase {


    // Toggles whether a JI file appears in the file manager and gives it a new order.
    class ToggleFileShowInFileManager(
            val file: String,
            val showInFileManager: Boolean,
            val folder: FolderPath? = null,
            val repositories: Repositories
    ): UseCase(){

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Returning null here skips the save and Success when no file has this id.
                val jiFile: JIFile = repositories.jiFiles.getItem(file) ?: return@useCaseFlow null

                // The file gets a fresh order whether it is being shown or hidden.
                val newOrder = repositories.getNewJIFileOrder()
                SaveJIFile(
                        item = jiFile.update(repositories) {
                            // Hiding clears fileManagerInfo entirely, so the folder is used only
                            // when showing.
                            it.fileManagerInfo = if (showInFileManager) FileManagerInfo(folder) else null
                            it.order = newOrder
                        },
                        repositories = repositories
                ).run().notifyDatabaseChanged()
                // Success is emitted only after the save has run and the change has been notified.
                return@useCaseFlow Success
            }
        }
    }

}
