/*
 * Drives the data side of the item picker. At construction it loads the items that are already
 * chosen and starts a live query of all items. It then restarts that query each time a search key
 * event arrives. Every outcome is passed to fireResult as a picker result. Only one query
 * subscription is live at a time: it is held in queryDisposable, replaced on each new search, and
 * released in destroy before the base teardown runs.
 */
package org.welvitra.diary.screen.itemPicker

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

class ItemPickerCoordinator(info: BaseEntriesContainerPickerInfo,
                            val repository: Repository<EntriesContainer>,
                            viewState: ItemPickerViewState,
                            actionComposer: ItemPickerActionComposer,
                            eventComposer: ItemPickerEventComposer,
                            resultComposer: ItemPickerResultComposer,
                            realm: Realm,
                            schedulers: Schedulers
) : BaseCoordinator<ItemPickerViewState, Event, ItemPickerActionComposer, ItemPickerEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    /**
     * Holds the running query so a new search key can cancel it. It is null until the first query
     * starts.
     */
    var queryDisposable: Disposable? = null

    init {
        coordinateDataStreamAndStartEventEmission()
        // Each id in info.currentItems is looked up in the local store, and the found items are
        // gathered into one list that becomes the chosen set. With flatMap, the list order follows
        // the order in which lookups emit, not necessarily the order of currentItems.
        disposeOnDestroy(Observable.fromIterable(info.currentItems)
                .flatMap { itemId ->
                    repository.getLocalItem(itemId.id, realm).toObservable()
                }
                .toList()
                .subscribe { list, throwable ->
                    fireResult(ToSetChosenItems(list as MutableList<EntriesContainer>))
                })

        // A null key starts the unfiltered query that is shown before any search.
        observeItemsQuery(null)

        observeForEvent(UpdateSearchKeyEvent::class.java)
                .subscribe {
                    // Each new key replaces the running query with one filtered by the key's text.
                    observeItemsQuery(it.searchKey.toString())
                }

    }

    private fun observeItemsQuery(searchKey: String?) {
        // The previous query is disposed first, so an older key's updates can't arrive after the
        // new key's results.
        queryDisposable?.dispose()
        queryDisposable = repository
                .queryDataAndChanges(ItemsInfo(searchKey, SortOption.lastChanged()), realm)
                .subscribe { dataUpdate ->
                    if (dataUpdate is DataUpdate.GotIt) {
                        // GotIt carries a full result set, which replaces the listed items. The
                        // return keeps it from also being checked as Updated.
                        fireResult(QueryItemsSuccess(dataUpdate.data as List<EntriesContainer>))
                        return@subscribe
                    }
                    if (dataUpdate is DataUpdate.Updated) {
                        // Updated carries only the changed items, so the listed set is patched
                        // instead of replaced.
                        fireResult(ItemsChanged(dataUpdate.itemsUpdated))
                    }
                }
    }

    override fun destroy() {
        // The query subscription is not registered with disposeOnDestroy, so it is stopped here.
        queryDisposable?.dispose()
        super.destroy()
    }
}
