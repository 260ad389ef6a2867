/*
 * Wraps two operations as use cases that report through a Flow of results. GenerateInitialData
 * builds a GenerateNewUserData operation, runs it once and emits Success. MigrateToRealUser turns
 * the migration's progress callback into the flow, emitting Progress updates, then Success, and
 * maps failures to its own Error.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import operation.localOnly.MigrateLocalOnlyDataToRealUser
import operation.sync.GenerateNewUserData

import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase

class LocalOnlyUseCase {
    /**
     * The factory is called inside the flow block, so each collection of the flow builds and runs
     * its own operation.
     */
    class GenerateInitialData(private val createOperation: () -> GenerateNewUserData): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val data = createOperation()
                // The value returned by run is discarded and only its completion matters; a throw
                // reaches the Error lambda given to useCaseFlow.
                return@useCaseFlow data.run().let {
                    Success
                }
            }
        }
    }

    /**
     * The factory receives the progress callback, so the operation it builds can report (current,
     * total) counts while it runs.
     */
    data class MigrateToRealUser(val createOperation: (currentTotalUpdatedData: (Int, Int) -> Unit) -> MigrateLocalOnlyDataToRealUser): UseCase() {
        data class Progress(val current: Int, val total: Int): UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override val schedulerType: SchedulerType = SchedulerType.Sync

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return callbackFlow<UseCaseResult> {
                try {
                    // trySend does not suspend, so the operation can call this callback from
                    // non-suspending code.
                    createOperation { current, total ->
                        trySend(Progress(current, total))
                    }.run().let {
                        trySend(Success)
                    }
                    // Closing without a cause ends the flow normally after Success.
                    close()
                } catch (e: CancellationException) {
                    // Rethrow cancellation so it is not passed to close(e) below
                    throw e
                } catch (e: Throwable) {
                    // A failure closes the channel with that cause, and catchToError then turns it
                    // into Error.
                    close(e)

                }

                // Both paths above have already closed the channel, so this returns at once;
                // callbackFlow needs the channel closed before its block ends.
                awaitClose {  }
            }.catchToError { Error(it) }
        }
    }
}
