/*
 * Wraps any Throwable from the GrabReward use case in its GrabReward.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.GrabReward

internal object GrabRewardErrorMapper: (Throwable) -> GrabReward.Error {
    override operator fun invoke(error: Throwable): GrabReward.Error {
        return GrabReward.Error(error)
    }
}
