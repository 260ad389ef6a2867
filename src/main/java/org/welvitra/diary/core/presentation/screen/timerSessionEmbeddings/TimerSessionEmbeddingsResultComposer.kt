/*
 * Turns use case results into the next view state for the timer session embeddings screen.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TimerSessionEmbeddingsResultComposer(viewState: TimerSessionEmbeddingsViewState): BaseResultComposer<TimerSessionEmbeddingsViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: TimerSessionEmbeddingsViewState
    ): TimerSessionEmbeddingsViewState {
        // Only a Success from observing a parent's timer session embeddings is handled here, by
        // passing its sessions to gotSessions. Every other result falls through to the base
        // composer.
        return when(result) {
            is EmbeddingUseCase.ObserveTimerSessionEmbeddingsForParent.Success -> {
                state.gotSessions(result.sessions)
            }
            else -> super.updateState(result, state)
        }
    }
}
