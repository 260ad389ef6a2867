/*
 * Wraps any Throwable from the Reset use case in its Reset.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.Reset

internal object ResetErrorMapper: (Throwable) -> Reset.Error {
    override operator fun invoke(error: Throwable): Reset.Error {
        return Reset.Error(error)
    }
}
