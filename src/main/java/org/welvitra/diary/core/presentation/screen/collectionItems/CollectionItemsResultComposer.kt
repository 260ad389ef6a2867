/*
 * Turns use-case results into the next collection-items view state and hands any result it does
 * not recognise to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CollectionItemsResultComposer(
        viewState: CollectionItemsViewState
): BaseResultComposer<CollectionItemsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: CollectionItemsViewState): CollectionItemsViewState {
        // A successful collection-items query yields a new state from gotNoteItems with the
        // returned items and note.
        return when (result) {
            is EmbeddingUseCase.QueryForCollectionItems.Success -> state.gotNoteItems(result.items, result.note)
            else -> super.updateState(result, state)
        }
    }
}
