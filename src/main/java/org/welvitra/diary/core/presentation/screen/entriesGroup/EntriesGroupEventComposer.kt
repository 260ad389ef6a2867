/*
 * Maps entries group events to use cases that emit results directly, looking up the filter's item
 * through the repositories.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking

class EntriesGroupEventComposer(
        val viewState: EntriesGroupViewState,
        val repositories: Repositories
): EventComposer<EntriesGroupEvent> {
    /**
     * Search text and sort changes yield no use case because the coordinator sends them straight
     * to the timeline; a filter event blocks the calling thread while it looks up the item by its
     * label.
     */
    override fun toUseCase(event: EntriesGroupEvent): List<UseCase> {
        return when (event) {
            is StartSearchEvent -> listOf(JustResult(ToStartSearch))
            is StopSearchEvent -> listOf(JustResult(ToStopSearch))
            is SearchFieldUpdatedEvent -> listOf()
            is SetFilterEvent -> listOf(JustResult(ToUpdateFilter(
                    repositories.getItemBlocking(event.label)
            )))
            is SetSortByTimeEvent -> listOf()
        }
    }
}
