/*
 * Acts as the picker's reducer. It takes each result with the current view state and returns the
 * next state by calling the matching ItemPickerViewState method. Results come from the
 * coordinator's queries and from the event composer's JustResult wrappers. Any result not matched
 * here goes to the base composer.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class ItemPickerResultComposer (viewState: ItemPickerViewState) : BaseResultComposer<ItemPickerViewState>(viewState) {
    override fun updateState(result: Result, state: ItemPickerViewState): ItemPickerViewState {
        // A local copy shadows the parameter so each branch can reassign it before the single
        // return.
        var state = state
        when (result) {
            is ToFireAddItem -> {
                state = state.addItem(result.item)

            }

            is QueryItemsSuccess -> {
                if (result.items.isEmpty()) state.suggestCreateAndAddItem() else state.stopSuggestCreateAndAddItem()
                // The fresh query results become the listed items.
                state = state.updateCurrentItem(result.items)

            }

            is ToSetChosenItems -> {
                state = state.setChosenItems(result.items)

            }

            is ItemsChanged -> state = state.itemsUpdated(result.updated)
            is ToAddItemToCurrentList -> state = state.itemAdded(result.item)
            is ToRemoveItemFromCurrentList -> state = state.itemRemoved(result.item)
            is ToUpdateSearchKey -> state = state.updateSearchKey(result.searchKey)
            is CreateAndAddDoneCreating -> state = state.addItem(result.item)
                    .stopSuggestCreateAndAddItem()
                    .clearSearchField()
            is ToCreateItemTheSlowWay -> {
                state = state.createNewItemTheSlowWay()
            }

            else -> state = super.updateState(result, state)
        }
        return state
    }

}
