/*
 * Folds results into the entries-group view state. An entries result records how many entries
 * arrived, and the two search markers switch search mode on or off. Anything else falls through to
 * the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class EntriesGroupResultComposer(viewState: EntriesGroupViewState) : BaseResultComposer<EntriesGroupViewState>(viewState) {
    override fun updateState(result: Result, state: EntriesGroupViewState): EntriesGroupViewState {
        return when {
            // Only the list size is kept; for example, a result with three entries sets
            // entriesCountUpdatedTo to 3.
            result is GotEntries -> state.gotEntries(result.entries.size)
            result is ToStartSearch -> state.startSearch()
            result is ToStopSearch -> state.stopSearch()
            else -> super.updateState(result, state)
        }
    }

}
