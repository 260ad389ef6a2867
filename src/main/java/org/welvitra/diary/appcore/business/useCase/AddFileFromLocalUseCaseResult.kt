/*
 * Adds a file from the device through fileProvider and turns the outcome into a use-case result.
 * It first expands the requested organizers into their nested organizers and looks up the target
 * folder. Both are passed to NewJIFileAndStoreLocally. On success it updates the index, notifies
 * listeners and returns Success. On failure it returns ErrorWithMessage carrying the result's
 * displayingMessage.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult

import entity.toItem

import operation.jiFile.NewJIFileAndStoreLocally
import operation.organizing.GetOrganizersNestedOperation

import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.asDeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.updateIndex
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.displayingMessage

import value.FileManagerInfo

suspend fun addFileFromLocalUseCaseResult(local: JIFileUseCase.AddFileFromLocal, fileProvider: FileProvider): UseCaseResult {
    val nestedOrganizers = GetOrganizersNestedOperation(local.repositories).runForList(local.organizers)
    // The folder lookup can return null, and then FileManagerInfo receives a null path.
    val folder = local.repositories.folders.getItem(local.folder)
    val result = NewJIFileAndStoreLocally(
            fileProvider.asDeviceFileInfo(),
            local.repositories,
            organizers = nestedOrganizers.map { it.toItem() },
            fileManagerInfo = FileManagerInfo(folder?.path)
            ).run()

    return when (result) {
        is NewJIFileResult.Success -> {
            // This runs before the notifications below, so the index already holds the new file
            // when they are sent.
            local.repositories.updateIndex(result.jiFile)
            EventBus.notifyDatabaseChanged(JIFileModel, EntityIndexModel)
            // The event carries every asset of the created file.
            EventBus.fire(AssetsCreated(result.jiFile.assets))
            JIFileUseCase.AddFileFromLocal.Success(result.jiFile)
        }
        is NewJIFileResult.Error -> JIFileUseCase.AddFileFromLocal.ErrorWithMessage(result.displayingMessage)

    }
}
