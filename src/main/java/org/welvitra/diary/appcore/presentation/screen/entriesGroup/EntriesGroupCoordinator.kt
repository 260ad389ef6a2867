/*
 * Drives the entries-group screen around a timeline coordinator that it receives and later
 * destroys. On construction it starts the base event and result stream and hands the QuerySpec to
 * the timeline. It then subscribes to SearchFieldUpdatedEvent so that each new search key goes
 * straight to the timeline's search, bypassing the event composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator

class EntriesGroupCoordinator(
        val entriesInfo: QuerySpec,
        val timelineCoordinator: TimelineCoordinator,
        repositories: Repositories,
        viewState: EntriesGroupViewState,
        eventComposer: EntriesGroupEventComposer,
        resultComposer: EntriesGroupResultComposer
): BaseCoordinator<EntriesGroupViewState, EntriesGroupEvent, EntriesGroupEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()

        timelineCoordinator.updateEntries(entriesInfo)

        // forward search field changes to the timeline
        val searchFocusedDisposable = observeForEvent(SearchFieldUpdatedEvent::class.java).subscribe(object : Consumer<SearchFieldUpdatedEvent> {
            override fun accept(t: SearchFieldUpdatedEvent) {
                timelineCoordinator.search(t.searchKey)
            }
        })

        // The subscription is handed to the base class, to be disposed along with the coordinator.
        disposeOnDestroy(searchFocusedDisposable)

    }

    /**
     * This coordinator also tears down the timeline coordinator it was given, so destroying the
     * screen stops the timeline as well.
     */
    override fun destroy() {
        timelineCoordinator.destroy()
        super.destroy()
    }

}
