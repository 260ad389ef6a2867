package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.ErrorResultWithMessage
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.platform.OS
import entity.JIFile
import entity.Organizer
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.toItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.embedding.SaveEmbedding
import operation.jiFile.PickFileFromLocalAndCreateJIFile
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.displayingMessage

object JIFileUseCase {

    class PickFromGallery(val os: OS, val repositories: Repositories): UIUseCase()

    class PickAndAddFileToOrganizerQuickAccess(
            organizer: Item<out Organizer>,
            val order: Double,
            val os: OS,
            val repositories: Repositories
    ): UseCase()  {

        /**
         * Emits [PickAndAddResult.Started], lets the user pick a local file, then saves it as a
         * quick access embedding of the organizer and emits the outcome.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
                flow<UseCaseResult> {
                    // Started is emitted before the picker opens, so collectors can react before
                    // the wait for user input.
                    emit(PickAndAddResult.Started)
                    val organizer = organizer
                    // Objective organizers are rejected before any file is picked. A failed
                    // require throws, and catchToError turns the throw into Error.
                    require(organizer.model !in EntityModel.objectives())
                    val file = PickFileFromLocalAndCreateJIFile(organizer, os, null, repositories)
                    val result = file.run()
                    // A null result means no file was picked or created. The flow ends with a
                    // message and never emits Success.
                    if (result == null) {
                        emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                        return@flow
                    }
                    val useCaseResult: UseCaseResult = when (result) {
                        is NewJIFileResult.Success -> {
                            // `order` is stored on the quick access embedding as given.
                            val embeddingData = EmbeddingData.quickAccessEntity(organizer, result.jiFile.toItem(), order)
                            val embedding = toEntity(embeddingData, null, repositories)
                            val save = SaveEmbedding(embedding, repositories)
                            // Listeners are told about the change only after the embedding is
                            // saved.
                            notifyDatabaseChanged(save.run())
                            Success(result.jiFile)
                        }
                        is NewJIFileResult.Error -> {
                            PickAndAddResult.ErrorWithMessage(result.displayingMessage)
                        }
                    }
                    emit(useCaseResult)
                },
                { Error(it) }
        )

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val file: JIFile): SuccessResult

        /**
         * The cast drops the `out` projection so the organizer can be passed where
         * `Item<Organizer>` is expected. Generic erasure means no runtime check happens here.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer = organizer as Item<Organizer>

    }

    class PickAndAddResult {
        object Started : UseCaseResult
        class ErrorWithMessage(override val message: String): ErrorResultWithMessage(message)
    }
}
