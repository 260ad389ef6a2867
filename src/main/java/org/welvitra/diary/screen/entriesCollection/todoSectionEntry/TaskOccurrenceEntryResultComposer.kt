package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class TaskOccurrenceEntryResultComposer(viewState: TodoSectionEntryViewState): BaseResultComposer<TodoSectionEntryViewState>(viewState) {

    /**
     * GotTaskOccurrence replaces the state through gotData, and every other result falls through
     * to the base handling.
     */
    override fun updateState(result: Result, state: TodoSectionEntryViewState): TodoSectionEntryViewState {
        return when(result) {
            is GotTaskOccurrence -> state.gotData(result.occurrence)
            else -> super.updateState(result, state)
        }
    }
}
