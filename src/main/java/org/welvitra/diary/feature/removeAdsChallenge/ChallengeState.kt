/*
 * Sealed set of challenge phases. RemoveAdsChallengeViewState.dataUpdated picks one from the
 * challenge data, and UnKnown is its initial value.
 */
package org.welvitra.diary.feature.removeAdsChallenge

sealed class ChallengeState {
    object UnKnown: ChallengeState()
    object NewToChallenge: ChallengeState()
    object OnProgress: ChallengeState()
    object RewardReady: ChallengeState()
    object Completed: ChallengeState()
    object FailedFirstTime: ChallengeState()
    object FailCompletely: ChallengeState()
}
