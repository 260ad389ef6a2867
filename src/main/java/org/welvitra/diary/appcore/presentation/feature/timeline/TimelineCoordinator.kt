/*
 * Drives the timeline screen by turning public calls into events or results sent through the base
 * coordinator, which is typed on the timeline view state and event types. Construction wires the
 * data streams and starts event emission, then may run a first query and may load an ad. Any later
 * change to the entry, note, comment or habit databases re-fires a query with the view state's
 * current spec, debounced to 200 ms. Repository calls made on the coordinator are forwarded to the
 * injected repository through interface delegation.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.data.repository.EntryRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class TimelineCoordinator(timelineInfo: TimelineInfo, val entryRepository: EntryRepository, viewState: TimelineViewState, eventComposer: EntriesListEventComposer, resultComposer: TimelineResultComposer): BaseCoordinator<TimelineViewState, TimelineEvent, EntriesListEventComposer>(viewState, eventComposer, resultComposer), EntryRepository by entryRepository {

    init {
        coordinateDataStreams()
        startEventEmission()
        // The first query runs only when the info requests it; otherwise entries wait for
        // updateEntries or search.
        if (timelineInfo.queryOnStart) { updateEntries(timelineInfo.querySpec) }
        if (timelineInfo.displayAd) {
            // load the ad once the first query returns more than 5 entries
            disposeOnDestroy(observeForResult(TimelineUseCase.Query.Success::class.java)
                    .filter { it.result.size > 5 }
                    .firstElement()
                    .subscribe { fireEvent(LoadAdEvent()) })
        }
        // re-run the current query whenever related data changes
        disposeOnDestroy(EventBus.onDatabasesUpdated(EntryModel, NoteModel, CommentModel, HabitModel)
                .debounceMillis(200)
                .subscribe { fireEvent(QueryEvent(viewState.querySpec)) })
    }

    /**
     * Sends the spec down the same event path as the initial query and the database-change
     * refresh.
     */
    fun updateEntries(entriesInfo: QuerySpec) {
        fireEvent(QueryEvent(entriesInfo))
    }

    fun search(key: String) {
        val spec = viewState.querySpec
        // replaces only the sixth property (the text filter map), the rest keep their values
        fireEvent(QueryEvent(spec.copy(spec.component1(), spec.component2(), spec.component3(), spec.component4(), spec.component5(), hashMapOf("title" to key))))
    }

    fun toggleSort(dateCreatedDescending: Boolean) {
        fireEvent(ChangeSortEvent(dateCreatedDescending))
    }

    fun clearEntries() {
        // Fires a result directly, skipping the event stage that queries and sorting go through.
        fireResult(ToClearEntries())
    }

    fun onStartPickingEntriesMode(): Observable<Any> {
        // Emits a bare Any for each matching view state, because subscribers need only the signal
        // and not the state.
        return getViewStateObservable().filter { it.isSwitchToPickingEntries() }.map { Any() }
    }

    fun onStopPickingEntriesMode(): Observable<Any> {
        return getViewStateObservable().filter { it.isStopingPickingEntries() }.map { Any() }
    }

}
