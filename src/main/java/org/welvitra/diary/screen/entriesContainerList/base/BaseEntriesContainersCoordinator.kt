/*
 * Connects an entries-container list screen to its repository. At construction it starts the base
 * event pipeline, loads the items once, and keeps listening for data changes. Each repository
 * emission becomes a QuerySuccess or DataUpdated result through fireResult, and the result
 * composer folds that result into the view state.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import io.reactivex.disposables.Disposable
import io.realm.Realm

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

open class BaseEntriesContainersCoordinator<T : EntriesContainer, S: BaseEntriesContainersViewState<T>>(
        itemsInfo: ItemsInfo,
        private val repository: Repository<T>,
        viewState: S,
        actionComposer: BaseEntriesContainersActionComposer,
        eventComposer: BaseEntriesContainersEventComposer<T>,
        resultComposer: BaseEntriesContainersResultComposer<T>,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<S, Event, BaseEntriesContainersActionComposer, BaseEntriesContainersEventComposer<T>>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    var queryDisposable: Disposable? = null

    init {
        // This is called before both repository subscriptions below, so it runs ahead of every
        // fireResult call they make.
        coordinateDataStreamAndStartEventEmission()

        repository.query(itemsInfo, realm).subscribe {
            fireResult(QuerySuccess(it))
        }

        // Only this change subscription is stored, so destroy can dispose it before the base class
        // tears down.
        queryDisposable = repository.queryDataAndChanges(itemsInfo, realm).subscribe {
            when (it) {
                is DataUpdate.GotIt -> fireResult(QuerySuccess(it.data as List<EntriesContainer>))
                is DataUpdate.Updated -> fireResult(DataUpdated(it.itemsUpdated))
            }
        }
    }

    override fun destroy() {
        queryDisposable?.dispose()
        super.destroy()
    }

}
