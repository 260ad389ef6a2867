/*
 * Drives the entries-containers list screen: on construction it wires the event, action and result
 * streams through the base coordinator, then subscribes to the repository for the initial
 * ItemsInfo. Each repository update becomes a result passed to fireResult. A full load becomes
 * ToUpdateData and an incremental change becomes ToHandleItemsUpdated, which the result composer
 * folds into the view state.
 */
package org.welvitra.diary.feature.entriesContainersList

import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

open class BaseEntriesContainersListCoordinator<T: EntriesContainer, V: BaseEntriesContainersListViewState<T>>(
        val info: Info,
        val repository: Repository<T>,
        viewState: V,
        actionComposer: BaseEntriesContainersListActionComposer,
        eventComposer: BaseEntriesContainersListEventComposer<T>,
        resultComposer: BaseEntriesContainersListResultComposer<T>,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<V, BaseEntriesContainersListEvent, BaseEntriesContainersListActionComposer, BaseEntriesContainersListEventComposer<T>> (
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
    companion object {
        /**
         * Holds the ItemsInfo used for the first query made from init.
         */
        data class Info(val itemsInfo: ItemsInfo)
    }

    init {
        // Streams are coordinated before the first query, so the pipeline exists before any result
        // from the repository is fired.
        coordinateDataStreamAndStartEventEmission()
        query(info.itemsInfo)
    }

    private var disposable: Disposable? = null
    /**
     * Subscribes to the data and its later changes for the given items info, disposing any
     * subscription already held in disposable first.
     */
    fun query(itemsInfo: ItemsInfo) {
        disposable?.dispose()
        disposable = repository.queryDataAndChanges(itemsInfo, realm)
                .subscribe {
                    // GotIt carries the whole data set, cast to a list of EntriesContainer;
                    // Updated carries only which items changed, so the state can patch rows
                    // instead of reloading.
                    when (it) {
                        is DataUpdate.GotIt -> fireResult(ToUpdateData(it.data as List<EntriesContainer>))
                        is DataUpdate.Updated -> fireResult(ToHandleItemsUpdated(it.itemsUpdated))
                    }
                }
    }
}
