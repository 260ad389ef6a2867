/*
 * Keeps the remove-ads challenge screen state. dataUpdated derives a ChallengeState from the
 * latest challenge and notes whether progress rose; progressViewVisible turns that note into a
 * from/to progress pair. Each mutator returns this so calls chain, and reset clears the one-shot
 * outputs.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge

class RemoveAdsChallengeViewState(
        var state: ChallengeState = ChallengeState.UnKnown,
        var challenge: RemoveAdsChallenge? = null,
        var challengeStart: Boolean = false,
        var notifyProgressUpdated: Boolean = false,
        var updateProgress: Pair<Int, Int>? = null,
        //progress value that the progress view last showed, used as the start of the next progress update
        var lastVisibleProgress: Int = 0,
        var congratulation: Boolean = false
) : ViewState() {

    /**
     * Only the one-shot outputs are cleared; notifyProgressUpdated and lastVisibleProgress
     * survive, so a pending progress change is kept.
     */
    override fun reset() {
        super.reset()
        challengeStart = false
        updateProgress = null
        congratulation = false
    }

    fun dataUpdated(challenge: RemoveAdsChallenge?): RemoveAdsChallengeViewState {
        // Branch order decides the state: givenUp wins over failure, and a failed challenge with
        // numberOfResets 0 gives FailedFirstTime while 2 gives FailCompletely.
        state = when {
            challenge == null -> {
                ChallengeState.NewToChallenge
            }
            challenge.givenUp -> ChallengeState.Completed
            challenge.isFailed && challenge.numberOfResets == 0 -> ChallengeState.FailedFirstTime
            challenge.isFailed && challenge.numberOfResets > 0 -> ChallengeState.FailCompletely
            challenge.isCompleted() && !challenge.grabbedReward -> ChallengeState.RewardReady
            challenge.isCompleted() && challenge.grabbedReward -> ChallengeState.Completed
            !challenge.isCompleted() -> ChallengeState.OnProgress
            else -> ChallengeState.UnKnown
        }
        // The first challenge seen sets the baseline, so no rise from zero is reported; after that
        // only a rise, e.g. progress 3 to 5, sets the notify flag.
        if (this.challenge == null) lastVisibleProgress = challenge?.progress ?: 0
        this.challenge?.takeIf { it.progress < (challenge?.progress ?: 0) }?.let { notifyProgressUpdated = true }
        this.challenge = challenge
        renderContent()
        return this
    }

    fun challengeStart(): RemoveAdsChallengeViewState {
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
        if (notifyProgressUpdated) {
            // Example: lastVisibleProgress 3, progress 5, offset 0 gives Pair(3, 5) and moves the
            // baseline to 5, so each rise is reported once.
            updateProgress = Pair(lastVisibleProgress, (challenge?.progress ?: 0) + PROGRESS_OFFSET)
            notifyProgressUpdated = false
            lastVisibleProgress = (challenge?.progress ?: 0) + PROGRESS_OFFSET
        }
        return this
    }

    companion object {
        const val PROGRESS_OFFSET = 0
    }
}
