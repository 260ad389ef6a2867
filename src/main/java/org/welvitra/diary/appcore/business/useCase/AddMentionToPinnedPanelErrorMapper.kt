/*
 * Converts any Throwable into the AddMentionToPinnedPanel Error, passing that throwable straight
 * in.
 */
package org.welvitra.diary.appcore.business.useCase

private object AddMentionToPinnedPanelErrorMapper : (Throwable) -> EmbeddingUseCase.AddMentionToPinnedPanel.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.AddMentionToPinnedPanel.Error(t)
}
