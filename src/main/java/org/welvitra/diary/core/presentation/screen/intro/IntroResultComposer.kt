/*
 * Turns use-case results into the intro screen's next view state.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class IntroResultComposer(
    viewState: IntroViewState,
) : BaseResultComposer<IntroViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: IntroViewState): IntroViewState {
        // Results not matched here are passed to the base composer.
        return when (result) {
            is EnvironmentUseCase.RequestPermission.Success,
            is EnvironmentUseCase.RequestPermission.Error -> {
                state.navigateToLogInView()
            }

            is SelectProfileResult -> {
                state.selectProfile(result.profile)
            }

            else -> super.updateState(result, state)
        }
    }
}
