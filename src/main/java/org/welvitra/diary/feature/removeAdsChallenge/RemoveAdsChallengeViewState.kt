/*
 * Screen state for the challenge, changed in place by the result composer through methods that
 * each return this. When the completion count rises, the change is held in notifyProgressUpdated
 * until progressViewVisible turns it into an updateProgress pair of from and to values.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge

class RemoveAdsChallengeViewState(var state: ChallengeState = ChallengeState.UnKnown,
                                         var challenge: RemoveAdsChallenge? = null,
                                         var challengeStart: Boolean = false,
                                         var notifyProgressUpdated: Boolean = false,
                                         var updateProgress: Pair<Int, Int>? = null,
                                         var lastVisibleProgress: Int = 0,
                                         var congratulation: Boolean = false): ViewState() {

    /**
     * Only one-shot flags are cleared here, so a pending progress notification and the last shown
     * value survive.
     */
    override fun reset() {
        super.reset()
        challengeStart = false
        updateProgress = null
        congratulation = false
    }

    fun dataUpdated(challenge: RemoveAdsChallenge?): RemoveAdsChallengeViewState {

        // Branch order matters because ended is checked first: an ended challenge that also failed
        // reads Completed. A failed challenge with resetTime 0 gives FailedFirstTime, and with
        // resetTime 2 it gives FailCompletely.
        this.state =  when {
            challenge == null -> ChallengeState.NewToChallenge
            challenge.ended -> ChallengeState.Completed
            challenge.isFailed() && challenge.resetTime == 0 -> ChallengeState.FailedFirstTime
            challenge.isFailed() && challenge.resetTime > 0 -> ChallengeState.FailCompletely
            challenge.isCompleted() && !challenge.grabbedReward -> ChallengeState.RewardReady
            challenge.isCompleted() && challenge.grabbedReward -> ChallengeState.Completed
            !challenge.isCompleted() -> ChallengeState.OnProgress
            else -> ChallengeState.UnKnown
        }

        // On the first data the baseline is just set, and no change is flagged, because the check
        // below needs a held challenge.
        if (this.challenge == null) lastVisibleProgress = challenge?.getCompletionCount() ?: 0

        if (this.challenge?.takeIf { it.getCompletionCount() < (challenge?.getCompletionCount() ?: 0) } != null) {
            // completion count went up, the progress view should show the change
            notifyProgressUpdated = true
        }

        this.challenge = challenge
        renderContent()
        return this
    }

    fun challengeStart(): RemoveAdsChallengeViewState {
        // This forces a progress update, so the next visibility event emits a pair even when the
        // count is unchanged.
        notifyProgressUpdated = true

        challengeStart = true
        return this
    }

    fun congratulation(): RemoveAdsChallengeViewState {
        congratulation = true
        return this
    }

    fun doneWithChallenge(): RemoveAdsChallengeViewState {
        finishView()
        return this
    }

    fun progressViewVisible(): RemoveAdsChallengeViewState {
        // hand a pending progress change to the now visible progress view
        if (notifyProgressUpdated) {
            // Example: the last shown value is 3 and one more completion makes 4, so the pair is
            // (3, 4) and the baseline becomes 4.
            updateProgress = Pair(lastVisibleProgress, (challenge?.getCompletionCount() ?: 0) + PROGRESS_OFFSET)
            notifyProgressUpdated = false
            lastVisibleProgress = (challenge?.getCompletionCount()?: 0) + PROGRESS_OFFSET
        }
        return this
    }

    companion object {
        const val PROGRESS_OFFSET = 0
    }
}
