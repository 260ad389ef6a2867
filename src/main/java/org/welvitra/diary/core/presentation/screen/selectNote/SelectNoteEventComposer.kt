/*
 * Maps select-note events to use cases; toUseCase returns an empty list for every event, so no use
 * case is built from a search.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class SelectNoteEventComposer(val viewState: SelectNoteViewState, val repositories: Repositories) : EventComposer<SelectNoteEvent> {
    override fun toUseCase(event: SelectNoteEvent): List<UseCase> {
        return emptyList()
    }
}
