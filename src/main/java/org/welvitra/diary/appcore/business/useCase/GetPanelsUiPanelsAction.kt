/*
 * Converts a list of panels to UI panels concurrently, starting one async conversion per panel in
 * the caller's scope and waiting for all.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private class GetPanelsUiPanelsAction(
        private val panels: List<Embedding.Panel>,
        private val useCase: EmbeddingUseCase.GetPanels
) {
    suspend operator fun invoke(scope: CoroutineScope): List<UIEmbedding.Panel?> {
        // awaitAll returns results in input order, fails as soon as any conversion fails, and an
        // empty list yields an empty list.
        return panels.map { scope.async { GetPanelUiEmbeddingAction(it, useCase)() }
        }.awaitAll()
    }
}
