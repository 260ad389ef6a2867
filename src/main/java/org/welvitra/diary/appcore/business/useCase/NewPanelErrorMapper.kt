/*
 * Maps any Throwable to the NewPanel Error, passing it straight in.
 */
package org.welvitra.diary.appcore.business.useCase

private object NewPanelErrorMapper : (Throwable) -> EmbeddingUseCase.NewPanel.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.NewPanel.Error(t)
}
