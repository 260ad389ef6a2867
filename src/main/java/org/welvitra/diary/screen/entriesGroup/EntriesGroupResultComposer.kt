/*
 * Folds results into the entries group state. GotEntries keeps only an entry count, the two search
 * results flip search mode, and any other result goes to the base composer.
 */
package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class EntriesGroupResultComposer(
        viewState: EntriesGroupViewState
) : BaseResultComposer<EntriesGroupViewState>(viewState) {
    override fun updateState(result: Result, state: EntriesGroupViewState): EntriesGroupViewState {
        return when (result) {
            is GotEntries -> {
                // Only the size is stored; for example, three entries set entriesCountUpdatedTo to
                // 3.
                state.gotEntries(result.entries.size)
            }
            is ToStartSearch -> state.startSearch()
            is ToStopSearch -> state.stopSearch()
            else -> super.updateState(result, state)
        }
    }

}
