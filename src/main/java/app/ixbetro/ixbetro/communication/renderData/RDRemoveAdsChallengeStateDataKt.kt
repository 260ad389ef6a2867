/*
 * Converts a ChallengeState into its render-data counterpart case by case, copying progress, total
 * and todayCompleted where a case carries them. The when is used as an expression with no else
 * branch, so every new ChallengeState case needs a matching branch here before this compiles.
 */
@file:JvmName("RDRemoveAdsChallengeStateDataKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.ChallengeState

fun ChallengeState.toRD(): RDRemoveAdsChallengeStateData = when (val challengeState = this) {
    ChallengeState.UnKnown -> RDRemoveAdsChallengeStateData.Unknown
    is ChallengeState.OnProgress -> RDRemoveAdsChallengeStateData.OnProgress(challengeState.progress, challengeState.total, challengeState.todayCompleted)
    ChallengeState.RewardReady -> RDRemoveAdsChallengeStateData.RewardReady
    ChallengeState.AllDone -> RDRemoveAdsChallengeStateData.AllDone
    is ChallengeState.FailedFirstTime -> RDRemoveAdsChallengeStateData.FailedFirstTime(challengeState.progress, challengeState.total)
    is ChallengeState.FailCompletely -> RDRemoveAdsChallengeStateData.FailedCompletely(challengeState.progress, challengeState.total)
}
