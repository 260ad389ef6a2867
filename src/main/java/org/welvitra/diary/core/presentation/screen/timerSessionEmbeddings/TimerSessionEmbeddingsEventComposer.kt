/*
 * Maps each screen event to the use cases that serve it. A load event becomes one use case that
 * observes the timer-session embeddings of the event's parent, built with the shared repositories.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class TimerSessionEmbeddingsEventComposer(
    val viewState: TimerSessionEmbeddingsViewState,
    val repositories: Repositories,
) : EventComposer<TimerSessionEmbeddingsEvent> {
    override fun toUseCase(event: TimerSessionEmbeddingsEvent): List<UseCase> {
        // With no else branch, adding a new event subtype makes this when fail to compile until it
        // gets its own branch.
        return when (event) {
            is LoadTimerSessionsEvent -> listOf(
                EmbeddingUseCase.ObserveTimerSessionEmbeddingsForParent(
                    event.parentStoringId, repositories
                )
            )
        }
    }
}
