/*
 * Converts a ChallengeState into its RDChallengeState counterpart case by case and copies each
 * field across, while OnProgress's percentage goes through its own toRD conversion.
 */
@file:JvmName("RDChallengeStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.screen.removeAdsChallenge.ChallengeState

fun ChallengeState.toRD(): RDChallengeState {
    // The when is used as an expression, so it must be exhaustive: a new ChallengeState subtype
    // stops this from compiling until it is mapped here.
    return when(this) {
        is ChallengeState.Offering -> RDChallengeState.Offering
        is ChallengeState.Result.Success -> RDChallengeState.Result.Success
        is ChallengeState.Result.Failed -> RDChallengeState.Result.Failed(
            progress = progress,
            total = total,
            canReset = canReset,
        )
        is ChallengeState.OnProgress -> RDChallengeState.OnProgress(
            progress = progress,
            total = total,
            dayOrdinal = dayOrdinal,
            daysLeft = daysLeft,
            percentage = percentage.toRD(),
            todayCompleted = todayCompleted
        )
        is ChallengeState.Ended -> RDChallengeState.Ended
    }
}
