/*
 * Turns each Result into the next ItemsPickerViewState. Picker-specific results go to the matching
 * mutator on the state. Query and item-creation successes from the use cases feed the suggestions
 * and the current list. Anything else falls through to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem

class ItemsPickerResultComposer (viewState: ItemsPickerViewState ,
val repositories: Repositories)
    : BaseResultComposer<ItemsPickerViewState>(viewState
){
    override fun updateState(result: Result, state: ItemsPickerViewState): ItemsPickerViewState = with(state) {
        when (result) {
            is ToUpdateSearchKey -> state.updateSearchKey(result.searchKey)
            is ToAddToCurrentItems -> state.addToCurrentItems(result.item)
            is ToRemoveFromCurrentItems -> state.removeFromCurrentItems(result.item)
            is ToUpdateCurrentItems -> state.updateCurrent(result.currentItems)
            is EntityUseCase.Query.Success<*> -> {
                // The query success is generic, so its items are cast to DetailItem here. The
                // suggestions update also decides again whether the create-and-add option shows.
                state.updateSuggestions(result.items as List<DetailItem>)
            }
            is DetailItemUseCase.NewItemWithTitle.Success -> state.createNewAndAddSuccess(result.item as DetailItem)
            else -> super.updateState(result, state)
        }
    }
}
