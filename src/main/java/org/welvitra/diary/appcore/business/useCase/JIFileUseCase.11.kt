package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.platform.OS
import entity.support.ui.UIJIFile
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.UnsupportedFileFormatException
import utils.mapToStringJoinByCommaNewLine

class JIFileUseCase {

    // Picks photos from the gallery, turns each one into a JI file and emits the progress,
    // the results and the errors as a flow.
    class PickFromGallery constructor(
        val os: OS
    ) : UIUseCase() {
        object Started : UseCaseResult

        object Processing : UseCaseResult

        class SuccessForOne(val photo: UIJIFile) : UseCaseResult

        class ErrorForOne(val error: Throwable) : UseCaseResult

        data class FileTooBig(val fileProvider: FileProvider) : UseCaseResult

        class Success(val medias: List<UIJIFile>) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow {
                emit(Started)
                val result = os.pickPhoto(false)
                loge { "PickFromGallery execute: pickPhoto result(${result.size}): \n${result.mapToStringJoinByCommaNewLine { it.toString() }}" }
                emit(Processing)
                /**
                 * Each picked item is a Result. Successes are turned into files below, and pick
                 * failures are held back until after Success.
                 */
                val photoInfos = result.mapNotNull { it.getOrNull() }
                val errorPickingPhotoList = result.mapNotNull { it.exceptionOrNull() }
                val list = ArrayList<UIJIFile>()
                photoInfos.forEach { pickPhotoResult ->
                    val (result, photo) = withContext(Dispatchers.Default) {
                        createJIFile(pickPhotoResult)
                    }
                    when (result) {
                        is NewJIFileResult.Success -> {
                            // A Success result must come paired with a photo; a null throws here,
                            // and catchToError ends the flow with Error.
                            photo!!
                            // The asset event and the database-change notice fire before
                            // SuccessForOne for every created file.
                            EventBus.fire(AssetsCreated(photo.entity.assets))
                            EventBus.notifyDatabaseChanged(JIFileModel)
                            emit(SuccessForOne(photo))
                            list.add(photo)
                        }
                        is NewJIFileResult.Error.FileExtensionNotSupported -> emit(Error(UnsupportedFileFormatException(result.fileName)))
                        is NewJIFileResult.Error.CorruptedFile -> emit(Error(IOException("CorruptedFile")))
                        is NewJIFileResult.Error.FileNotFound -> emit(Error(result.asThrowable()))
                        is NewJIFileResult.Error.Other -> emit(Error(result.error))
                        is NewJIFileResult.Error.FileTooBig -> emit(FileTooBig(result.fileProvider))
                    }
                }
                /**
                 * Success is emitted even when the list is empty, such as when every file failed.
                 */
                emit(Success(list))
                errorPickingPhotoList.forEach { throwable ->
                    emit(ErrorForOne(throwable))
                }
            }.catchToError { Error(it) }
    }
}
