/*
 * Wraps any Throwable from the Refuse use case in its Refuse.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.Refuse

internal object RefuseErrorMapper: (Throwable) -> Refuse.Error {
    override operator fun invoke(error: Throwable): Refuse.Error {
        return Refuse.Error(error)
    }
}
