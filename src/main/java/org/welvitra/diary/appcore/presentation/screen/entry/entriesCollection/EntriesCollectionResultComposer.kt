/*
 * Folds each incoming result into the entries screen's view state by calling the matching method
 * on that state, which changes it in place and returns the same instance. Any result not matched
 * here is passed on to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.entity.Entry

class EntriesCollectionResultComposer(viewState: EntriesCollectionViewState) : BaseResultComposer<EntriesCollectionViewState>(viewState) {


    /**
     * Each branch returns the state object it received, so any reference the caller already holds
     * shows the change.
     */
    override fun updateState(result: Result, state: EntriesCollectionViewState): EntriesCollectionViewState = when (result) {
        is GotEntries -> {
            state.gotEntries(result.entries, result.startEntry)
        }

        is GotEntryToEdit -> {
            state.gotEntryToEdit(result.entry)
        }

        is ToPrepareForNewEntry -> {
            state.prepareForNewEntry(result.newItemInfo)
        }

        is ToSwitchToEditMode -> state.switchToEditMode(result.editingEntry)

        is ToSwitchToViewMode -> state.switchToViewMode()

        is EntityUseCase.Query.Success<*> -> {
            state.updated(result.items as List<Entry>, result.diffResult, result.querySpec)
        }

        else -> super.updateState(result, state)
    }

}
