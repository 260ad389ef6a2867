/*
 * Wraps any Throwable from the NewChallenge use case in its NewChallenge.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.NewChallenge

internal object NewChallengeErrorMapper: (Throwable) -> NewChallenge.Error {
    override operator fun invoke(error: Throwable): NewChallenge.Error {
        return NewChallenge.Error(error)
    }
}
