/*
 * Folds use-case results into a new list view state. Query.Before records the spec of the query
 * that has started, and Query.Success is applied only while that spec is still current. SetCover's
 * Before and Success show and hide progress. Any other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.UIDetailItem

class DetailItemsListResultComposer<T: DetailItem>(viewState: DetailItemsListViewState<T>):BaseResultComposer<DetailItemsListViewState<T>>(viewState) {
    override fun updateState(result: Result, state: DetailItemsListViewState<T>): DetailItemsListViewState<T> {
        return when(result) {
            is DetailItemUseCase.Query.Before -> state.updateQuerySpec(result.querySpec)
            is DetailItemUseCase.Query.Success<*> -> if (result.querySpec == state.querySpec) state.gotDetailItems(result.result as List<UIDetailItem<T>>, result.diff) else state
            is CoverUseCase.SetCover.Before -> state.showProgress() as DetailItemsListViewState<T>
            is CoverUseCase.SetCover.Success -> state.hideProgress() as DetailItemsListViewState<T>
            else -> super.updateState(result, state) as DetailItemsListViewState<T>
        }
    }
}
