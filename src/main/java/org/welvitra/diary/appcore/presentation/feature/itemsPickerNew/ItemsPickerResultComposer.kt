/*
 * Reduces results into the next picker view state. Each picker result, and each success of the
 * query or creation use case, maps to one state method, and any other result goes to the base
 * composer.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem

class ItemsPickerResultComposer(viewState: ItemsPickerViewState, val repositories: Repositories): BaseResultComposer<ItemsPickerViewState>(viewState){

    /**
     * Query success items are cast unchecked to List<DetailItem>, matching the detail item queries
     * that the event composer issues.
     */
    override fun updateState(result: Result, state: ItemsPickerViewState): ItemsPickerViewState {
        return when(result) {
            is ToUpdateSearchKey -> state.updateSearchKey((result.searchKey))
            is ToAddToCurrentItems -> state.addToCurrentItems(result.item)
            is ToRemoveFromCurrentItems -> state.removeFromCurrentItems(result.item)
            is ToUpdateCurrentItems -> state.updateCurrent(result.currentItems)
            is EntityUseCase.Query.Success<*> -> state.updateSuggestions(result.items as List<DetailItem>)
            is DetailItemUseCase.NewItemWithTitle.Success -> state.createNewAndAddSuccess(result.item as DetailItem)
            else -> super.updateState(result, state)
        }
    }

}
