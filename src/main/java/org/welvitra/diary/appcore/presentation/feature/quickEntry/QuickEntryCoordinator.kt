/*
 * Drives the quick-entry screen: on construction it wires the event stream, then fires
 * CheckStoragePermissionEvent. loadRecentPhotos pushes another event into the same stream when it
 * is called.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class QuickEntryCoordinator(
        viewState: QuickEntryViewState,
        eventComposer: QuickEntryEventComposer,
        resultComposer: QuickEntryResultComposer
): BaseCoordinator<QuickEntryViewState, QuickEntryEvent, QuickEntryEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        fireEvent(CheckStoragePermissionEvent)
    }

    fun loadRecentPhotos() {
        fireEvent(LoadRecentPhotos)
    }
}
