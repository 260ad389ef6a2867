/*
 * Wraps a Throwable in a SetObjectiveSubtaskState error, building a fresh one per call with no
 * stored state.
 */
package org.welvitra.diary.appcore.business.useCase

internal object SetObjectiveSubtaskStateErrorMapper :
    (Throwable) -> EmbeddingUseCase.SetObjectiveSubtaskState.Error {
    override fun invoke(cause: Throwable): EmbeddingUseCase.SetObjectiveSubtaskState.Error {
        return EmbeddingUseCase.SetObjectiveSubtaskState.Error(cause)
    }
}
