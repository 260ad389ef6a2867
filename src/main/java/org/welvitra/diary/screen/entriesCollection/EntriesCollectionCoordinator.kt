/*
 * Drives the entries collection screen and picks its startup data by the subtype of the info it
 * receives. A new entry is prepared at once. Viewing subscribes to a stream of the entries and
 * their later changes. Editing loads a single entry. In each branch the first result is fired
 * before startEventEmission is called, and both subscriptions are handed to disposeOnDestroy so
 * they end with the coordinator.
 */
package org.welvitra.diary.screen.entriesCollection

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated
import timber.log.Timber

class EntriesCollectionCoordinator(
        val info: EntriesCollectionInfo,
        val entryRepository: EntryRepository,
        viewState: EntriesCollectionViewState,
        eventComposer: EntriesCollectionEventComposer,
        resultComposer: EntriesCollectionResultComposer,
        realm: Realm,
        schedulers: Schedulers) : BaseCoordinator<EntriesCollectionViewState, EntriesCollectionEvent, EntriesCollectionActionComposer, EntriesCollectionEventComposer>(viewState, EntriesCollectionActionComposer(), eventComposer, resultComposer, realm, schedulers) {
    
    init {
        coordinateDataStreams()

        if (info is EntriesCollectionInfo.New) {
            fireResult(ToPrepareForNewEntry(info.newEntryInfo))
            startEventEmission()
        } else if (info is EntriesCollectionInfo.View) {
            val disposable = entryRepository.queryDataAndChanges(info.entriesInfo, realm)
                    .subscribe({
                        if (it is DataUpdate.GotIt) {
                            // The start entry is read synchronously with blockingGet, and
                            // startAtId must be non-null. If the !! or the lookup throws inside
                            // this onNext, the lambda observer routes the error to the handler
                            // below, which finishes the view.
                            val startEntry: Entry = entryRepository.getLocalItem(info.entriesInfo.startAtId!!, realm).blockingGet()
                            @Suppress("UNCHECKED_CAST")
                            fireResult(GotEntries(it.data as List<Entry>, startEntry))
                            startEventEmission()
                        } else if (it is DataUpdate.Updated) {
                            Timber.e("dataUpdate ${it.itemsUpdated.javaClass.simpleName}")
                            // Only removals and insertions are forwarded as DataChanged; every
                            // other ItemsUpdated kind is dropped.
                            when (val itemsUpdated = it.itemsUpdated) {
                                is ItemsUpdated.Removed -> fireResult(DataChanged(itemsUpdated))
                                is ItemsUpdated.Insert -> fireResult(DataChanged(itemsUpdated))
                                else -> {}
                            }
                        }
                    }, {
                        // A failed query closes the screen, but event emission still starts.
                        fireResult(ToFinishView)
                        startEventEmission()
                    })
            disposeOnDestroy(disposable)
        } else if (info is EntriesCollectionInfo.Edit) {
            val disposable = entryRepository.getLocalItem(info.entryId, realm)
                    .subscribe({
                        fireResult(GotEntryToEdit(it!!))
                        startEventEmission()
                    }, {
                        // A failed lookup of the entry to edit also finishes the view.
                        fireResult(ToFinishView)
                        startEventEmission()
                    })
            disposeOnDestroy(disposable)
        }
    }
}
