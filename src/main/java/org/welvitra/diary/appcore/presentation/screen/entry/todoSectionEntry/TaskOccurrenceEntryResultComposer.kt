package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class TaskOccurrenceEntryResultComposer(viewState: TodoSectionEntryViewState): BaseResultComposer<TodoSectionEntryViewState>(viewState) {
    /**
     * Only GotTaskOccurrence is handled here; every other result falls through to the base
     * composer.
     */
    override fun updateState(result: Result, state: TodoSectionEntryViewState): TodoSectionEntryViewState {
        return if (result is GotTaskOccurrence) {
            state.gotData(result.occurrence)
        } else super.updateState(result, state)
    }
}
