/*
 * Connects the search screen to a shared entries list. It starts the base data stream, forwards
 * each typed key to the list coordinator, and turns the list's entry-opening and picking-mode
 * signals into search results that SearchResultComposer folds into SearchViewState. Every
 * subscription is tied to destroy through disposeOnDestroy, so none outlive the coordinator.
 */
package org.welvitra.diary.screen.search

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator

class SearchCoordinator(
        private val entriesListCoordinator: EntriesListCoordinator,
        viewState: SearchViewState,
        actionComposer: SearchActionComposer,
        eventComposer: SearchEventComposer,
        resultComposer: SearchResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<SearchViewState, SearchEvent, SearchActionComposer, SearchEventComposer>(
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
    init {
        coordinateDataStreamAndStartEventEmission()
        observeForEvent(SearchKeyUpdateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .map { EntriesInfo(searchKeyword = it.key) }
                .subscribe {
                    // The key comes from a non-null String, so the !! holds; a blank key such as "
                    // " clears the list instead of querying with it.
                    if (it.searchKeyword!!.isBlank()) {
                        entriesListCoordinator.clearEntries()
                    } else {
                        entriesListCoordinator.updateEntries(it)
                    }
                }.disposeOnDestroy()

        // Opening an entry from the results marks the search as temporarily stopped.
        entriesListCoordinator.onOpeningEntry()
                .subscribe {
                    fireResult(ToTemporaryStopSearch())
                }.disposeOnDestroy()

        entriesListCoordinator.onStartPickingEntriesMode()
            .subscribe {
                fireResult(ToStartPickingEntriesSearchResult)
            }
            .disposeOnDestroy()

        entriesListCoordinator.onStopPickingEntriesMode()
                .subscribe {
                    fireResult(ToStopPickingEntriesSearchResult)
                }
                .disposeOnDestroy()

    }

}
