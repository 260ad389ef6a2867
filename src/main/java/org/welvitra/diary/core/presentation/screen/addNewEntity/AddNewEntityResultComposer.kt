/*
 * Applies use-case results to the add-new-entity view state. Initial-load and load-from-data
 * successes both store the returned data and UI model. A first-collection-item success is wrapped
 * in a fetch record that keeps its fetch id, collection id and item. Other results go to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AddNewEntityResultComposer(viewState: AddNewEntityViewState) : BaseResultComposer<AddNewEntityViewState>(viewState) {
    /**
     * Each branch changes the given state and returns that same instance.
     */
    override fun updateState(result: UseCaseResult, state: AddNewEntityViewState): AddNewEntityViewState =
        when (result) {
            is InitialLoadUseCase.Success -> state.gotData(result.data, result.ui)
            is EntityUseCase.LoadFromData.Success -> state.gotData(result.data, result.ui)
            is EmbeddingUseCase.FetchFirstCollectionItem.Success -> state.gotFirstCollectionItem(FirstCollectionItemFetch(result.fetchId, result.collectionId, result.item))
            else -> super.updateState(result, state)
        }

}
