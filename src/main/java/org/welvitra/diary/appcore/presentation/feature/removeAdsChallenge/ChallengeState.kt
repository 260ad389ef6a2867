/*
 * Lists the stages a remove-ads challenge can be in, from unknown through progress and reward to
 * completion or failure.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

sealed class ChallengeState {
    object UnKnown: ChallengeState()
    object NewToChallenge: ChallengeState()
    object OnProgress: ChallengeState()
    object RewardReady: ChallengeState()
    object Completed: ChallengeState()
    object FailedFirstTime: ChallengeState()
    object FailCompletely: ChallengeState()
}
