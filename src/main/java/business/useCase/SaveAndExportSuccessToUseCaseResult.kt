package business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult

internal object SaveAndExportSuccessToUseCaseResult : (SuccessResult) -> UseCaseResult {
    override fun invoke(it: SuccessResult): UseCaseResult {
        // A SuccessResult is a UseCaseResult, so it is returned unchanged.
        return it
    }

}
