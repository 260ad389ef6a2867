/*
 * Drives the collection-items screen for one note. It starts event handling and fires an initial
 * load. It reloads whenever the note or embedding data changes or a new note item succeeds.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import entity.support.toItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class CollectionItemsCoordinator(
    noteId: String,
    viewState: CollectionItemsViewState,
    eventComposer: CollectionItemsEventComposer,
    resultComposer: CollectionItemsResultComposer
) : BaseCoordinator<CollectionItemsViewState, CollectionItemsEvent, CollectionItemsEventComposer>("CollectionItems", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        fireEvent(LoadEvent(noteId))

        // Note updates and embedding database updates share one 200 ms debounce, so a burst of
        // changes from either source triggers a single reload. The collection is bound to
        // coordinatorScope.
        merge(
            EventBus.onSingleItemUpdatedFlow(noteId.toItem(NoteModel)),
            EventBus.onDatabasesUpdatedFlow(EmbeddingModel)
        )
            .debounce(200)
            .onEach { fireEvent(LoadEvent(noteId)) }
            .launchIn(coordinatorScope)

        listenToResult {
            when (it) {
                is EmbeddingUseCase.NewNoteItem.Success -> {
                    // This reload reads the note id from viewState, not from the constructor
                    // argument.
                    fireEvent(LoadEvent(viewState.noteId))
                }
            }
        }
    }
}
