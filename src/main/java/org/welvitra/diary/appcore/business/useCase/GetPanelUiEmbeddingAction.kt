/*
 * Converts one panel embedding to its UI form using the GetPanels use case's repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding

internal class GetPanelUiEmbeddingAction(
        private val panel: Embedding.Panel,
        private val panels: EmbeddingUseCase.GetPanels
) {
    /**
     * A null conversion stays null, but a non-null result that is not a UI panel makes the cast
     * throw.
     */
    suspend operator fun invoke() = panel.toUIEmbedding(panels.repositories) as UIEmbedding.Panel?
}
