/*
 * Sets up the coordinator for the scheduled-item-info editing screen, which on construction starts
 * event emission and then immediately fires a load event.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class EditScheduledItemInfoCoordinator(
        viewState: EditScheduledItemInfoViewState,
        eventComposer: EditScheduledItemInfoEventComposer,
        resultComposer: EditScheduledItemInfoResultComposer
) :
        BaseCoordinator<EditScheduledItemInfoViewState, EditScheduledItemInfoEvent, EditScheduledItemInfoEventComposer>(
                "EditScheduledItemInfo",
                viewState,
                eventComposer,
                resultComposer
        ) {

    init {
        startEventEmission()
        // The item data is converted to serializable form here, and the event composer converts it
        // back with toScheduledItemInfo.
        fireEvent(LoadEvent(viewState.data.toSerializable()))
    }
}
