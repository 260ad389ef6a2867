/*
 * Maps use-case results onto the remove-ads challenge view state by choosing an update for each
 * known success result and passing any other result to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.RemoveAdsChallengeUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RemoveAdsChallengeResultComposer(viewState: RemoveAdsChallengeViewState): BaseResultComposer<RemoveAdsChallengeViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: RemoveAdsChallengeViewState): RemoveAdsChallengeViewState {
        return when(result) {
            is RemoveAdsChallengeUseCase.GetChallenge.Success -> state.stateUpdated(result.challengeState)
            is RemoveAdsChallengeUseCase.GrabReward.Success -> {
                // The challenge is marked as ended first, and congratulate is then called on the
                // state that challengeEnded returns.
                state.challengeEnded().congratulate()
            }
            is RemoveAdsChallengeUseCase.DismissOrGiveUp.Success -> state.challengeEnded()
            else -> super.updateState(result, state)
        }
    }
}
