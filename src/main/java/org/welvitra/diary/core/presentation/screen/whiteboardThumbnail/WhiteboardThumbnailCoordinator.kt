package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import presentation.screen.whiteboardThumbnail.WhiteboardThumbnailConfigs

// Loads the whiteboard's elements on startup and reloads them when the note's embeddings change.
class WhiteboardThumbnailCoordinator(
    viewState: WhiteboardThumbnailViewState,
    eventComposer: WhiteboardThumbnailEventComposer,
    resultComposer: WhiteboardThumbnailResultComposer,
    val configs: WhiteboardThumbnailConfigs
) : BaseCoordinator<WhiteboardThumbnailViewState, WhiteboardThumbnailEvent, WhiteboardThumbnailEventComposer>(
    viewType = "WhiteboardThumbnail",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * With the 300 ms debounce, changes arriving less than 300 ms apart produce a single
     * RefreshEvent, 300 ms after the last one. Collection runs in coordinatorScope, so it ends
     * when that scope is cancelled.
     */
    init {
        viewState.noteId = configs.noteId
        startEventEmission()
        fireEvent(LoadEvent)

        // Reload whenever embeddings under this note change.
        EventBus
            .onEmbeddingsChangedForParentFlow(configs.noteId)
            // Wait for a burst of changes to settle before reloading.
            .debounce(300L)
            .onEach { fireEvent(RefreshEvent) }
            .launchIn(coordinatorScope)
    }
}
