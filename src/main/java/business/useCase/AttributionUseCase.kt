/*
 * Exposes attribution capture-and-sync as a use case that reports its outcome through a flow of
 * results.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.attribution.AttributionManager

class AttributionUseCase {

    class CaptureAndSync : UseCase() {

        /**
         * The Error constructor is passed to useCaseFlow as the factory that turns a Throwable
         * into this use case's error result.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            AttributionManager.captureAndSyncIfNeeded()
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }
}
