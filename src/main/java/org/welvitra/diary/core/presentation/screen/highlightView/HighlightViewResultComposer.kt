/*
 * Folds use case results into a new HighlightViewViewState. A loaded highlight, or the UI returned
 * by a successful entity edit, replaces the highlight. The sheet result sets the add-comment
 * trigger, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import component.architecture.UseCaseResult
import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class HighlightViewResultComposer(viewState: HighlightViewViewState): BaseResultComposer<HighlightViewViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: HighlightViewViewState): HighlightViewViewState {
        return when {
            result is HighlightLoaded -> state.updateHighlight(result.highlight)
            // If ui is not a UIEmbedding.Highlight, the as? cast gives null, and updateHighlight
            // receives that null.
            result is EntityUseCase.EditUsingEntityData.Success -> state.updateHighlight(result.ui as? UIEmbedding.Highlight)
            result is ShowAddCommentSheet -> state.triggerAddCommentSheet()
            else -> super.updateState(result, state)
        }
    }
}
