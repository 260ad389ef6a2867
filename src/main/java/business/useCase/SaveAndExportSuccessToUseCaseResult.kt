package business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult

internal object SaveAndExportSuccessToUseCaseResult : (SuccessResult) -> UseCaseResult {
    override fun invoke(it: SuccessResult): UseCaseResult {
        // Every SuccessResult passed in must also be a UseCaseResult, or the cast throws.
        return (it as UseCaseResult)
    }

}
