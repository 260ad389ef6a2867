/*
 * Wraps a thrown error into the Discard use case's Error result.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.Discard

internal object DiscardErrorWrapper: (Throwable) -> Discard.Error {
    override fun invoke(p1: Throwable): Discard.Error {
        return Discard.Error((p1))
    }
}
