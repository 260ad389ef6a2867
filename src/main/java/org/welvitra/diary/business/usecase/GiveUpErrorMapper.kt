/*
 * Wraps any Throwable from the GiveUp use case in its GiveUp.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.GiveUp

internal object GiveUpErrorMapper: (Throwable) -> GiveUp.Error {
    override operator fun invoke(error: Throwable): GiveUp.Error {
        return GiveUp.Error(error)
    }
}
