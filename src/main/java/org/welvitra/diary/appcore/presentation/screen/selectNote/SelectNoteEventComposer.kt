/*
 * Maps select-note events to use cases, but the only branch returns an empty list, so this
 * composer starts no use case.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class SelectNoteEventComposer(val viewState: SelectNoteViewState, val repositories: Repositories):
        EventComposer<SelectNoteEvent> {
    override fun toUseCase(event: SelectNoteEvent): List<UseCase> {
        // This else branch covers every event, SearchEvent included.
        return when (event) {
            else -> emptyList()
        }
    }
}
