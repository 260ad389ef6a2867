/*
 * Wraps any Throwable in the UpdateLastUsedContext Error result, usable as a (Throwable) -> Error
 * function.
 */
package business.useCase

private object UpdateLastUsedContextErrorMapper : (Throwable) -> AidingUseCase.UpdateLastUsedContext.Error {
    override fun invoke(error: Throwable): AidingUseCase.UpdateLastUsedContext.Error {
        return AidingUseCase.UpdateLastUsedContext.Error(error)
    }
}
