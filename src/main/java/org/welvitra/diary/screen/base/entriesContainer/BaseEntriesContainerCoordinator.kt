/*
 * Turns an EntriesContainerInfo into a live entries-container screen. For a New info, it first
 * saves the container through the repository; for a View info, it uses the given id. It then
 * follows that record through getLocalItemAndNotifyDataChanges and maps each GotIt, Updated or
 * Deleted result to results and events. It also forwards picking-mode and query signals from the
 * owned EntriesListCoordinator. Every subscription is registered with disposeOnDestroy, and
 * destroy also tears down that coordinator.
 */
package org.welvitra.diary.screen.base.entriesContainer

import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer

abstract class BaseEntriesContainerCoordinator<T : EntriesContainer, S : BaseEntriesContainerViewState> : BaseCoordinator<S, BaseEntriesContainerEvent, BaseEntriesContainerActionComposer, BaseEntriesContainerEventComposer<T>> {
    val info: EntriesContainerInfo<T>
    val repository: EntriesContainerRepository<T>
    val entriesListCoordinator: EntriesListCoordinator

    constructor(info: EntriesContainerInfo<T>, repository: EntriesContainerRepository<T>, entriesListCoordinator: EntriesListCoordinator, viewState: S, actionComposer: BaseEntriesContainerActionComposer, eventComposer: BaseEntriesContainerEventComposer<T>, resultComposer: ResultComposer, realm: Realm, schedulers: Schedulers) : super(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {
        this.info = info
        this.repository = repository
        this.entriesListCoordinator = entriesListCoordinator
        // Runs before any subscription below starts firing results or events.
        coordinateDataStreams()
        // publish shares the single info emission between two ofType branches. New and View each
        // match exactly one branch, and any other subtype yields no id and loads nothing.
        val disposable = Observable.just(info)
                .publish { sharedObs ->
                    Observable.merge(sharedObs.ofType(EntriesContainerInfo.New::class.java).flatMap { repository.addNew((this.info as EntriesContainerInfo.New<T>).noIdEntriesContainer, null).map { it.id }.toObservable() },
                            sharedObs.ofType(EntriesContainerInfo.View::class.java).map { it.id })
                }.flatMap {
                    // This stream can emit more than once: GotIt, then Updated on changes, or
                    // Deleted.
                    repository.getLocalItemAndNotifyDataChanges(it, realm)
                }.subscribe {
                    when (it) {
                        is SingleItemResult.GotIt -> {
                            // The container result goes out before startEventEmission, and the
                            // data event after it.
                            fireResult(GotEntriesContainer(it.item as EntriesContainer))
                            startEventEmission()
                            fireEvent(GotEntriesContainerDataEvent(it.item as EntriesContainer))
                            if (info.isNew) fireResult(ToStartEditing)
                            // Loads the entries for the newly created container as a single
                            // container reference. newInstance needs a no-argument constructor on
                            // info.clazz, or it throws.
                            if (info.isNew)entriesListCoordinator.updateEntries(EntriesInfo(containers = arrayListOf(ItemParcelable(info.clazz.newInstance().firebaseLocation, (it.item as EntriesContainer).id))))
                        }
                        is SingleItemResult.Updated -> {
                            fireEvent(EntriesContainerChangedEvent())
                        }
                        is SingleItemResult.Deleted -> {
                            fireResult(ToFinishView)
                        }
                    }
                }
        disposeOnDestroy(disposable)
        //// from entries
        val disposable1 = entriesListCoordinator.onGetEntriesSuccess().subscribe {
            fireEvent(QueryEntriesListSuccessEvent(it.entries))
        }
        disposeOnDestroy(disposable1)
        val disposable2 = entriesListCoordinator.onStartPickingEntriesMode().subscribe {
            fireResult(ToStartPickingEntries())
        }
        disposeOnDestroy(disposable2)
        val disposable3 = entriesListCoordinator.onStopPickingEntriesMode().subscribe {
            fireResult(ToStopPickingEntries())
        }
        disposeOnDestroy(disposable3)
        // Finishes the view after a successful title change only when the info asks to return when
        // done.
        val disposable4 = observeForResult(Com.SetEntriesContainerTitleSuccess::class.java)
                .filter {
                    info.shouldReturnWhenDone()
                }
                .subscribe {
                    fireResult(ToFinishView)
                }
        disposeOnDestroy(disposable4)
    }

    override fun destroy() {
        // The coordinator owns entriesListCoordinator, so it destroys it after its own teardown.
        super.destroy()
        entriesListCoordinator.destroy()
    }
}
