/*
 * Models the stages of a challenge: offered, in progress with daily counts and a percentage,
 * ended, or a final result that is either success or a failure that may allow a reset.
 */
package presentation.screen.removeAdsChallenge

import data.Percentage

sealed class ChallengeState {
    object Offering : ChallengeState()

    data class OnProgress(
            val progress: Int,
            val total: Int,
            val dayOrdinal: Int,
            val daysLeft: Int,
            val percentage: Percentage,
            val todayCompleted: Boolean): ChallengeState()

    object Ended: ChallengeState()

    sealed class Result: ChallengeState() {
        object Success: Result()
        data class Failed(val progress: Int, val total: Int, val canReset: Boolean): Result()
    }
}
