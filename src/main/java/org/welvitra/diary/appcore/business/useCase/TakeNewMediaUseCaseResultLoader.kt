/*
 * Stores newly captured media locally and turns the store outcome into a TakeNewMedia use case
 * result. On success it builds the UI model, fires an AssetsCreated event and signals a JIFile
 * database change before returning Success. Each error variant becomes FileTooBig or Error.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult

import entity.support.ui.toUIJIFile

import java.io.IOException

import operation.jiFile.NewJIFileAndStoreLocally

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.NewJIFileResult

internal class TakeNewMediaUseCaseResultLoader(private val deviceFileInfo: DeviceFileInfo, private val media: JIFileUseCase.TakeNewMedia) {
    /**
     * The new file's order is half of the last previous media's order (10.0 becomes 5.0), or 0.0
     * when there is no previous media.
     */
    suspend fun load(): UseCaseResult = NewJIFileAndStoreLocally(
            deviceFileInfo,
            media.repositories,
            media.lastPreviousMedia?.order?.div(2) ?: 0.0,
            1024000000L
    ).run().let {
        // Because this when is an expression, the compiler requires a branch for every
        // NewJIFileResult variant, so adding a variant means adding its mapping here.
        when (it) {
            is NewJIFileResult.Success -> {
                // A Success carrying a null jiFile throws here, and the exception leaves load
                // instead of becoming an Error result.
                val jiFile = it.jiFile!!
                val uiFile = jiFile.toUIJIFile(media.repositories)
                loge { "TakeNewPhotoAndSave execute: success" }
                // The assets event fires before the database change notification, and both happen
                // before the result is returned.
                EventBus.fire(AssetsCreated(it.jiFile.assets))
                EventBus.notifyDatabaseChanged(JIFileModel)
                JIFileUseCase.TakeNewMedia.Success(uiFile)
            }
            is NewJIFileResult.Error.FileTooBig -> {
                JIFileUseCase.TakeNewMedia.FileTooBig(it.fileProvider)
            }
            is NewJIFileResult.Error.FileNotFound -> {
                JIFileUseCase.TakeNewMedia.Error(it.asThrowable())
            }
            is NewJIFileResult.Error.CorruptedFile -> {
                // Unlike the other branches, nothing from the result is carried over; only a fixed
                // IOException message is passed on.
                JIFileUseCase.TakeNewMedia.Error(IOException("CorruptedFile"))
            }
            is NewJIFileResult.Error.FileExtensionNotSupported -> {
                JIFileUseCase.TakeNewMedia.Error(it.asThrowable())
            }
            is NewJIFileResult.Error.Other -> {
                JIFileUseCase.TakeNewMedia.Error(it.error)
            }
        }
    }
}
