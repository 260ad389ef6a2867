/*
 * Turns each Result of the entries-list feature into the next EntriesListViewState by calling the
 * matching transition method on the current state. The results cover query output, ads, adding
 * entries to a container, new-entry info, deletion, multiple-choice picking, opening or acting on
 * an entry, and photo downloads. Any result without a branch here goes to the base composer's
 * updateState.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.EntryUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.screen.action.ItemsUpdated

class EntriesListResultComposer(viewState: EntriesListViewState) : BaseResultComposer<EntriesListViewState>(viewState) {
    /**
     * Each branch returns what a method on state returns; StartMultipleChoiceMode chains two
     * calls, so the selected entry is activated on the state that picking mode returned.
     */
    override fun updateState(result: Result, state: EntriesListViewState): EntriesListViewState {
        // ToClearEntries reuses showEntries with an empty list. A finished photo download becomes
        // ItemsUpdated.Changed at the item's position, so it goes through entriesUpdated.
        return when (result) {
            is QueryEntriesSuccess -> state.showEntries(result.entries)
            is ToUpdateQuerySpec -> state.updateQuerySpec(result.entriesInfo)
            is EntriesUpdated -> state.entriesUpdated(result.itemsUpdated)
            is ToClearEntries -> state.showEntries(listOf())
            //Ads
            is GetFacebookAdsSuccess -> state.showAd(result.ad)
            is LoadAdSuccess -> state.showAd(result.ad)
            //Add entries to container
            is EntryUseCase.AddEntriesToContainer.Success -> state.addItemSuccess(result.containerTitle)
            //New Entry
            is Com.GetNewEntryInfoSuccess -> state.newEntry(result.newEntryInfo)
            //Delete entries
            is EntryUseCase.DeleteMultiple.Success -> state.deleteEntriesComplete()
            //Multiple choice mode
            is StartMultipleChoiceMode -> state.startPickingEntriesMode().activateEntry(result.selectedEntry)
            is StopMultipleChoiceMode -> state.stopPickingEntriesMode()
            is ActivateEntry -> state.activateEntry(result.entry)
            is DeactivateEntry -> state.deactivateEntry(result.entry)
            //Open Entry
            is ToOpenEntry -> state.openEntry(result.id)
            //Choose action on single entry
            is ToChooseActionOnSingleEntry -> state.chooseActionOnSingleEntry(result.entry)
            //Photo
            is PhotoUseCase.DownloadPhotoFileForItemFromList.Success -> state.entriesUpdated(ItemsUpdated.Changed(result.itemPosition))
            else -> super.updateState(result, state)
        }

    }
}
