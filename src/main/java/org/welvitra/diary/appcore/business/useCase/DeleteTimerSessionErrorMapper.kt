/*
 * Turns any Throwable into a DeleteTimerSession Error carrying it, with the return type written
 * out explicitly.
 */
package org.welvitra.diary.appcore.business.useCase

private object DeleteTimerSessionErrorMapper : (Throwable) -> EmbeddingUseCase.DeleteTimerSession.Error {
    override operator fun invoke(t: Throwable): EmbeddingUseCase.DeleteTimerSession.Error {
        return EmbeddingUseCase.DeleteTimerSession.Error(t)
    }
}
