/*
 * Folds each incoming result into the screen's view state. updateState dispatches on the result's
 * runtime type to the matching mutator on the state and returns that state.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class EntriesCollectionResultComposer(viewState: EntriesCollectionViewState) : BaseResultComposer<EntriesCollectionViewState>(viewState) {
    override fun updateState(result: Result, state: EntriesCollectionViewState): EntriesCollectionViewState {
        // Each mutator changes the given state in place and returns it, so the same object comes
        // back. Result types not listed here go to the base class implementation.
        return when (result) {
            is GotEntries -> state.gotEntries(result.entries, result.startEntry)
            is GotEntryToEdit -> state.gotEntryToEdit(result.entry)
            is ToPrepareForNewEntry -> state.prepareForNewEntry(result.newEntryInfo)
            is ToApplyColorPalate -> state.applyColorPalate(result.colorPalate)
            is ToSwitchToEditMode -> state.switchToEditMode(result.editingEntry)
            is ToSwitchToViewMode -> state.switchToViewMode()
            is DataChanged -> state.itemsUpdated(result.itemsUpdated)
            else -> super.updateState(result, state)
        }
    }
}
