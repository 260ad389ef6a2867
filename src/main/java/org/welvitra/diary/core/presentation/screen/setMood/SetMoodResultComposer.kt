/*
 * Turns use-case results into Set Mood view states. Each recognised success type picks one state
 * transition. Any other result goes to BaseResultComposer's default handling.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import component.architecture.UseCaseResult
import entity.Feel
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class SetMoodResultComposer(viewState: SetMoodViewState) : BaseResultComposer<SetMoodViewState>(viewState) {
    /**
     * Dispatch is by the result's runtime type. The base implementation is reached only when none
     * of the three success types match.
     */
    override fun updateState(result: UseCaseResult, state: SetMoodViewState): SetMoodViewState {
        return when (result) {
            is MoodUseCase.CheckAndGenerateDefaultFeels.Success -> state.gotInitialValue(result.loadResult)
            is EntityUseCase.Query.Success -> state.gotAllFeels(result.items as List<Feel>)
            is MoodUseCase.NewFeel.Success -> state.feelCreated(result.feel)
            else -> super.updateState(result, state)
        }
    }
}
