/*
 * Drives the entries group screen by loading a fixed query into an embedded timeline and passing
 * search, filter and sort events on to that timeline's coordinator. The base class handles view
 * state and result composition, and destroying this screen also destroys the timeline.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.presentation.screen.timeline.TimelineCoordinator

class EntriesGroupCoordinator(
    val entriesInfo: QuerySpec,
    val timelineCoordinator: TimelineCoordinator,
    repositories: Repositories,
    viewState: EntriesGroupViewState,
    eventComposer: EntriesGroupEventComposer,
    resultComposer: EntriesGroupResultComposer
): BaseCoordinator<EntriesGroupViewState, EntriesGroupEvent, EntriesGroupEventComposer>(
    viewType = "EntriesGroup",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {

    init {
        startEventEmission()
        // Replaces whatever spec the timeline holds with the one this screen was built for,
        // ignoring the current value.
        timelineCoordinator.updateEntries {
            entriesInfo
        }
        // Filter and sort each change a copy of the timeline's current spec, so a sort change
        // keeps an earlier filter; other events do nothing here.
        listenToEvent {
            when (it) {
                is SearchFieldUpdatedEvent -> timelineCoordinator.search(it.searchKey)
                is SetFilterEvent -> timelineCoordinator.updateEntries { spec ->
                    spec.copy(itemsOf = it.label)
                }
                is SetSortByTimeEvent -> timelineCoordinator.updateEntries { spec ->
                    spec.copy(sort = if (it.dateCreatedAscending) SortOption.dateCreateAscending() else SortOption.dateCreateDescending())
                }
                else -> {}
            }
        }
    }

    override fun destroy() {
        timelineCoordinator.destroy()
        super.destroy()
    }
}
