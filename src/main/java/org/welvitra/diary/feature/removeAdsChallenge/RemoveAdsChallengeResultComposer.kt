/*
 * Maps each result to a change on the shared view state and returns that same state object. Any
 * result not listed, including one from Refuse, falls through to the base composer.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase

class RemoveAdsChallengeResultComposer(viewState: RemoveAdsChallengeViewState): BaseResultComposer<RemoveAdsChallengeViewState>(viewState) {
    override fun updateState(result: Result, state: RemoveAdsChallengeViewState): RemoveAdsChallengeViewState {
        return when (result) {
            is RemoveAdsChallengeUseCase.NewChallenge.Success -> state.challengeStart()
            is RemoveAdsChallengeUseCase.Observe.OnChanged -> state.dataUpdated(result.challenge)
            is RemoveAdsChallengeUseCase.GiveUp.Success -> state.doneWithChallenge()
            is RemoveAdsChallengeUseCase.Reset.Success -> state.challengeStart()
            is RemoveAdsChallengeUseCase.GrabReward.Success -> state.congratulation()
            is ProgressViewVisible -> state.progressViewVisible()
            else -> super.updateState(result, state)
        }
    }
}
