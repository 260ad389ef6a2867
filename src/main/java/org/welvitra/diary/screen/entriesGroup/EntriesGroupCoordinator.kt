/*
 * Connects the entries group screen to the shared entries list. Each success from the list
 * coordinator is fired as a GotEntries result, and the first query runs at construction with the
 * given EntriesInfo. Every SearchFieldUpdatedEvent reruns the query with a new key. Both
 * subscriptions are disposed when the coordinator is destroyed.
 */
package org.welvitra.diary.screen.entriesGroup

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator

class EntriesGroupCoordinator(
        val entriesInfo: EntriesInfo,
        entriesListCoordinator: EntriesListCoordinator,
        repositories: Repositories,
        viewState: EntriesGroupViewState,
        eventComposer: EntriesGroupEventComposer,
        resultComposer: EntriesGroupResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<EntriesGroupViewState, EntriesGroupEvent, UseCaseActionComposer, EntriesGroupEventComposer>(
        viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers
) {

    init {
        // Runs before the subscriptions and the first query so that results fired from them reach
        // a running state pipeline.
        coordinateDataStreamAndStartEventEmission()
        entriesListCoordinator.onGetEntriesSuccess().subscribe {
            fireResult(GotEntries(it.entries))
        }.disposeOnDestroy()

        entriesListCoordinator.updateEntries(entriesInfo)

        // A new search key re-queries the entries with only the search key replaced
        observeForEvent(SearchFieldUpdatedEvent::class.java).subscribe {
            // entriesInfo itself is never changed, so each search starts again from the original
            // values instead of the previous search.
            entriesListCoordinator.updateEntries(entriesInfo.copy(it.searchKey))
        }.disposeOnDestroy()
    }
}
