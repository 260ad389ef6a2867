/*
 * Opens the entries-collection screen by loading what its mode needs and firing a first Result
 * before any events are handled. The constructor wires the data streams, then branches on the
 * sealed EntriesCollectionInfo: New fires its Result at once, View runs a query and looks up the
 * start entry, and Edit loads a single local entry. Each branch, on success and on error, ends
 * with startEventEmission, so event handling begins only after that first Result.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.data.repository.EntryRepository

class EntriesCollectionCoordinator(
        val info: EntriesCollectionInfo,
        val entryRepository: EntryRepository,
        viewState: EntriesCollectionViewState,
        eventComposer: EntriesCollectionEventComposer,
        resultComposer: EntriesCollectionResultComposer
): BaseCoordinator<EntriesCollectionViewState, EntriesCollectionEvent, EntriesCollectionEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreams()
        when (info) {
            is EntriesCollectionInfo.New -> {
                fireResult(ToPrepareForNewEntry(info.newItemInfo))
                startEventEmission()
            }
            is EntriesCollectionInfo.View -> {
                disposeOnDestroy(
                        entryRepository.query(info.entriesInfo).subscribe({ entries ->
                            entryRepository.getBlocking(info.startId)?.let {
                                fireResult(GotEntries(entries, it))
                            } ?: fireResult(ToFinishView)
                            startEventEmission()
                        }, {
                            fireResult(ToFinishView)
                            startEventEmission()
                        }))
            }
            is EntriesCollectionInfo.Edit -> {
                disposeOnDestroy(entryRepository.getLocalItem(info.entryId)
                        .subscribe({
                            fireResult(GotEntryToEdit(it))
                            startEventEmission()
                        }, {
                            fireResult(ToFinishView)
                            startEventEmission()
                        }))
            }
        }

    }
}
