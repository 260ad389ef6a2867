package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.ErrorResultWithMessage
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.platform.OS
import entity.Entity
import entity.toItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.entity.EditEntity
import operation.jiFile.GetFileInfoFromUrl
import operation.jiFile.PickFileFromLocalAndCreateJIFile
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.getDisplayingMessage
import value.Attachment
import value.AttachmentDestination

class JIFileUseCase {

    class LoadFileInfoFromUrl(val url: String, val networking: Networking): UseCase() {

        class Success(val url: String, val name: String?, val fileLength: Long?): SuccessResult
        data class Started(val url: String): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * Any exception thrown inside the flow is turned into Error instead of propagating.
             */
            return catchToError(
                flow {
                    // Started is emitted before the lookup, so collectors see it even when the
                    // lookup then throws.
                    emit(Started(url))
                    val result = GetFileInfoFromUrl(url, networking).run()
                    // A null lookup result still counts as success, with both name and fileLength
                    // null.
                    emit(Success(url, result?.first, result?.second))
                },
                { Error(it) }
            )
        }
    }

    class PickAndAddResult {
        object Started: UseCaseResult
        /**
         * Carries a display string, unlike Error, which wraps a Throwable.
         */
        class ErrorWithMessage(override val message: String): ErrorResultWithMessage(message)
    }

    class PickAndAddFileAttachmentToDestination(val destination: AttachmentDestination,
                                   val os: OS,
                                   val repositories: Repositories
    ): UseCase() {
        class Success(val entity: Entity): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return catchToError(
                flow {
                    emit(PickAndAddResult.Started)
                    val result = PickFileFromLocalAndCreateJIFile(destination.entity, os, null, repositories).run()

                    when (result) {
                        is NewJIFileResult.Success -> {
                            val jiFile = result.jiFile
                            val attachment = Attachment.Entity(IdGenerator.newId(), null, jiFile.toItem())
                            val editEntityResult = EditEntity(destination.entity, repositories) { data ->
                                data.editData(destination, attachment)
                            }.run() ?: let {
                                emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                                // Returning here ends the flow after the message, so the database
                                // is not notified, no AssetsCreated event fires and Success is
                                // never emitted.
                                return@flow
                            }
                            // Observers are notified and AssetsCreated fires before Success is
                            // emitted, so collectors of Success see the change already announced.
                            notifyDatabaseChanged(editEntityResult.updateDatabaseResult)
                            EventBus.fire(AssetsCreated(jiFile.assets))
                            emit(Success(editEntityResult.edited))
                        }
                        is NewJIFileResult.Error -> {
                            emit(PickAndAddResult.ErrorWithMessage(result.getDisplayingMessage()))
                        }
                        // A null pick result gets the same file-not-found message as a failed
                        // edit.
                        null -> {
                            emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                        }
                    }
                },
                { Error(it) }
            )
        }
    }
}
