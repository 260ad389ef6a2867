/*
 * Drives the entries list screen: on construction it starts the base coordinator's streams, then
 * may run an initial entry query whose repository updates become results and events. updateEntries
 * replaces that query with a new one, and destroy disposes it before the base teardown. The
 * on-methods expose view-state and result streams filtered down to single triggers. Calls to the
 * EntryRepository interface are delegated to entryRepository.
 */
package org.welvitra.diary.feature.entriesList

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.ResolveCorruptedItemSpec
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.Nothing
import timber.log.Timber

class EntriesListCoordinator(
        entriesListInfo: EntriesListInfo,
        val entryRepository: EntryRepository,
        viewState: EntriesListViewState,
        actionComposer: EntriesListActionComposer,
        eventComposer: EntriesListEventComposer,
        resultComposer: EntriesListResultComposer,
        realm: Realm,
        schedulers: Schedulers

): BaseCoordinator<
        EntriesListViewState,
        EntriesListEvent,
        EntriesListActionComposer,
        EntriesListEventComposer>
(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers), EntryRepository by entryRepository {

    /**
     * The one live query subscription; updateEntries and destroy dispose it, so only the latest
     * query keeps firing results.
     */
    var queryDisposable: Disposable? = null

    init {

        coordinateDataStreams()
        startEventEmission()
        // When queryOnStart is false the filter drops the only item, no query runs, and this holds
        // an already completed subscription.
        queryDisposable = Observable.just(entriesListInfo)
                .filter { it.queryOnStart }
                .map {it.querySpec}
                .flatMap { entryRepository.queryDataAndChanges(it, realm) }
                .subscribe({ update ->
                    when (update) {
                        is DataUpdate.GotIt -> {
                            // The cast is unchecked, so data of another element type would only
                            // fail later, when an element is read as an Entry.
                            fireResult(QueryEntriesSuccess(update.data as List<Entry>))
                            //show ad
                            if (update.data.size > 6) {
                                // The ad event fires only on the initial data, not on later
                                // updates, and only above six entries: 7 entries with displayAd
                                // set fires LoadAdEvent, 6 never does.
                                if (entriesListInfo.displayAd) {
                                    fireEvent(LoadAdEvent())
                                }
                            }
                        }
                        is DataUpdate.Updated -> {
                            Timber.e("Entries updated: ${update.itemsUpdated}")
                            fireResult(EntriesUpdated(update.itemsUpdated))
                        }
                    }

                }, {
                    // An error ends the query stream after being logged; no result is fired, so
                    // the view keeps its last entries.
                    CrashReporter.logException(it)
                })
    }

    fun updateEntries(entriesInfo: EntriesInfo) {
        // Disposing first stops the previous query's updates from reaching fireResult once the new
        // query is running.
        queryDisposable?.dispose()
        queryDisposable = entryRepository.queryDataAndChanges(entriesInfo, realm)
                .subscribe({update ->
                    when (update) {
                        is DataUpdate.GotIt -> {
                            fireResult(QueryEntriesSuccess(update.data as List<Entry>))
                            // Fired after the entries, so the new query info follows its data;
                            // this path never triggers the ad event.
                            fireResult(ToUpdateQuerySpec(entriesInfo))
                        }
                        is DataUpdate.Updated -> {
                            Timber.e("Entries updated: ${update.itemsUpdated}")
                            fireResult(EntriesUpdated(update.itemsUpdated))
                        }
                    }

                }, {
                    CrashReporter.logException(it)
                })
    }

    fun clearEntries() {
        fireResult(ToClearEntries())
    }

    fun onOpeningEntry(): Observable<Any> {
        // Emits for every view state with openEntry set, so a repeated state emits again.
        return viewStateObservable
                .filter { it.openEntry }
                .map { Any() }

    }

    fun onCreateNewEntry(): Observable<Nothing> {
        return viewStateObservable
                .filter { it.createNewEntry }
                .map {  Nothing.NOTHING}
    }

    fun onStartPickingEntriesMode(): Observable<Nothing> {
        // Emits on each view state for which isSwitchToPickingEntries() is true.
        return viewStateObservable
                .filter { it.isSwitchToPickingEntries() }
                .map {  Nothing.NOTHING}
    }

    fun onStopPickingEntriesMode(): Observable<Any> {
        return viewStateObservable
                .filter { it.isStopingPickingEntries() }
                .map { Any() }
    }

    fun onGetEntriesSuccess(): Observable<QueryEntriesSuccess> {
        // Only QueryEntriesSuccess results pass, from both the initial query and updateEntries.
        return resultObservable
                .filter { it is QueryEntriesSuccess}
                .map { it as QueryEntriesSuccess }
    }

    override fun destroy() {
        // The query is disposed before the base teardown, so no late update reaches fireResult
        // during super.destroy().
        queryDisposable?.dispose()
        super.destroy()
    }
}
