/*
 * Folds use-case results into a new challenge view state. Each success result picks one state
 * transition, and every other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.RemoveAdsChallengeUseCase

class RemoveAdsChallengeResultComposer(viewState: RemoveAdsChallengeViewState)
    : BaseResultComposer<RemoveAdsChallengeViewState>(viewState) {
    override fun updateState(result: Result, state: RemoveAdsChallengeViewState): RemoveAdsChallengeViewState {
        // Reset and NewChallenge both lead to challengeStart, so a reset challenge looks like a
        // newly accepted one. Only GetChallenge carries data into the state. Results that are not
        // listed, failures included, fall to the else branch.
        return when (result) {
            is RemoveAdsChallengeUseCase.NewChallenge.Success -> state.challengeStart()
            is RemoveAdsChallengeUseCase.GetChallenge.Success -> state.dataUpdated(result.challenge)
            is RemoveAdsChallengeUseCase.GiveUp.Success -> state.doneWithChallenge()
            is RemoveAdsChallengeUseCase.Reset.Success -> state.challengeStart()
            is RemoveAdsChallengeUseCase.GrabReward.Success -> state.congratulation()
            is ProgressViewVisible -> state.progressViewVisible()
            else -> super.updateState(result, state)
        }
    }
}
