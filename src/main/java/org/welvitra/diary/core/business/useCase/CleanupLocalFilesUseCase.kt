package org.welvitra.diary.core.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Asset
import entity.support.asset.AssetType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.PhotoLocalStorage
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewState

/**
 * Two UseCases running a "free up space" job:
 *
 * 1)  [Scan] — gathers synced originals created up to [Scan.upToDate] that still exist locally.
 *
 * 2)  [Execute] — walks the given list and asks [org.welvitra.diary.core.component.PhotoLocalStorage]
 *     to delete each file one by one. Emits a [Execute.Progress] snapshot after each item.
 */
class CleanupLocalFilesUseCase {

    /**
     * Lists synced originals created up to `upToDate` whose file still exists in local storage,
     * together with their count and total size.
     */
    class Scan(
        val repositories: Repositories,
        val photoLocalStorage: PhotoLocalStorage,
        val upToDate: DateTimeDate
    ) : UseCase() {

        class Success(
            val assets: List<Asset>,
            val summary: CleanupLocalFilesViewState.Summary
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Emitted before the query, which may take time, so collectors hear that the scan has
            // begun.
            emit(Started)

            // synced originals created up to upToDate that still have a local file
            val assets = repositories.assets.query(
                QuerySpec.and(
                    QueryCondition.equal("syncState_intValue", 2),
                    QueryCondition.equal("assetMetadata_type", AssetType.Original.intValue),
                    QueryCondition.equal("onDeleting", false),
                    // next day's start, so assets dated on upToDate itself are included
                    QueryCondition.lessThan(
                        "dateCreatedNoTz",
                        upToDate.plusDays(1).noTzMillis
                    )
                )
            ).filter { photoLocalStorage.checkIfFileExist(it.title) != null }

            // An empty match gives fileCount 0 and totalSizeBytes 0.
            val summary = CleanupLocalFilesViewState.Summary(
                fileCount = assets.size,
                totalSizeBytes = assets.sumOf { it.assetMetadata.size }
            )

            emit(Success(assets, summary))
        }.catchToError(::Error)
    }

    /**
     * Walks [assets] and deletes each one via [org.welvitra.diary.core.component.PhotoLocalStorage.deleteMediaFile].
     * Emits a [Progress] after every item, then [Success] when the loop completes.
     * Per-item failures land in the result's failed count without aborting the run.
     */
    class Execute(
        val assets: List<Asset>,
        val photoLocalStorage: PhotoLocalStorage
    ) : UseCase() {

        class Started(val totalCount: Int) : UseCaseResult
        class Progress(
            val processed: Int,
            val total: Int,
            val freedBytes: Long,
            val deletedCount: Int,
            val failedCount: Int
        ) : UseCaseResult

        class Success(val result: CleanupLocalFilesViewState.Result) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * Read once, so every Progress reports the same total.
             */
            val total = assets.size
            // No assets: emit an empty result right away.
            if (total == 0) {
                // An empty list emits Started(0) and then a zero Success, with no Progress at all.
                return flow {
                    emit(Started(0))
                    emit(
                        Success(
                            CleanupLocalFilesViewState.Result(
                                deletedCount = 0,
                                freedBytes = 0L,
                                failedCount = 0
                            )
                        )
                    )
                }.catchToError(::Error)
            }

            return flow {
                emit(Started(total))
                // Replaced with an updated copy on each item rather than changed in place.
                var accumulated = Accumulator()
                for (asset in assets) {
                    val outcome: DeletionResult = try {
                        photoLocalStorage.deleteMediaFile(
                            StoreDeleteSpec(
                                fileName = asset.title,
                                remoteStorageId = asset.remoteStorageId
                            )
                        )
                        // Freed bytes come from the asset's metadata size, not from measuring the
                        // disk, and count only when deleteMediaFile returns without throwing.
                        DeletionResult.Success(asset.assetMetadata.size)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the collector stops the loop instead of
                        // being counted as a failed item and moving on to the next asset.
                        throw e
                    } catch (e: Throwable) {
                        // Any other throwable marks this one item as failed; the loop keeps going,
                        // so one bad file never aborts the run.
                        DeletionResult.Failure
                    }

                    accumulated = when (outcome) {
                        is DeletionResult.Success -> accumulated.copy(
                            processed = accumulated.processed + 1,
                            deletedCount = accumulated.deletedCount + 1,
                            freedBytes = accumulated.freedBytes + outcome.freedBytes
                        )

                        DeletionResult.Failure -> accumulated.copy(
                            processed = accumulated.processed + 1,
                            failedCount = accumulated.failedCount + 1
                        )
                    }

                    // One Progress per asset, so processed always equals deletedCount +
                    // failedCount. Example: sizes 100, 200 and 300 with the second failing end at
                    // processed 3, deleted 2, failed 1, freedBytes 400.
                    emit(
                        Progress(
                            processed = accumulated.processed,
                            total = total,
                            freedBytes = accumulated.freedBytes,
                            deletedCount = accumulated.deletedCount,
                            failedCount = accumulated.failedCount
                        )
                    )
                }

                // Sent only after every asset has been tried; its totals match the last Progress.
                emit(
                    Success(
                        CleanupLocalFilesViewState.Result(
                            deletedCount = accumulated.deletedCount,
                            freedBytes = accumulated.freedBytes,
                            failedCount = accumulated.failedCount
                        )
                    )
                )
            }.catchToError(::Error)
        }

        /** Running totals of the deletion loop. */
        private data class Accumulator(
            val processed: Int = 0,
            val deletedCount: Int = 0,
            val failedCount: Int = 0,
            val freedBytes: Long = 0L
        )

        /**
         * Per-item outcome; only Success carries bytes, so the when that consumes it must cover
         * both cases.
         */
        private sealed class DeletionResult {
            data class Success(val freedBytes: Long) : DeletionResult()
            object Failure : DeletionResult()
        }
    }
}
