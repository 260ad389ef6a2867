/*
 * Holds the challenge state and a congratulation flag; each mutator changes this object and
 * returns it for chaining. Only stateUpdated and challengeEnded call renderContent.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.removeAdsChallenge.ChallengeState

class RemoveAdsChallengeViewState(
    var state: ChallengeState? = null,
    var congratulation: Boolean = false
): ViewState() {

    /**
     * Clears congratulation but keeps the last challenge state.
     */
    override fun reset() {
        super.reset()
        congratulation = false
    }



    fun stateUpdated(state: ChallengeState): RemoveAdsChallengeViewState {
        this.state = state
        renderContent()
        return this
    }

    fun challengeEnded(): RemoveAdsChallengeViewState {
        state = ChallengeState.Ended
        renderContent()
        return this
    }

    /**
     * Marks Ended like challengeEnded, but sets the flag and skips renderContent.
     */
    fun congratulate(): RemoveAdsChallengeViewState {
       this.state = ChallengeState.Ended
        congratulation = true
        return this
    }
}
