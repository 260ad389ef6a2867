/*
 * Turns any Throwable into a GetPanels Error carrying it, with the return type written out
 * explicitly.
 */
package org.welvitra.diary.appcore.business.useCase

private object GetPanelsErrorMapper : (Throwable) -> EmbeddingUseCase.GetPanels.Error {
    override operator fun invoke(t: Throwable): EmbeddingUseCase.GetPanels.Error {
        return EmbeddingUseCase.GetPanels.Error(t)
    }
}
