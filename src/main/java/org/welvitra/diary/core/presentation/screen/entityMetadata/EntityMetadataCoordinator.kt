/*
 * Coordinator for the entity metadata screen that, on creation, starts event emission and fires a
 * LoadEvent for the screen's entity, then again after each update of that entity.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class EntityMetadataCoordinator(
    viewState: EntityMetadataViewState,
    eventComposer: EntityMetadataEventComposer,
    resultComposer: EntityMetadataResultComposer
): BaseCoordinator<EntityMetadataViewState, EntityMetadataEvent, EntityMetadataEventComposer>(
    "EntityMetadata",
    viewState,
    eventComposer,
    resultComposer
) {
    /**
     * onStart sits after debounce, so the first load is immediate while bursts of updates within
     * 300 ms collapse into one reload.
     */
    init {
        startEventEmission()

        // Load once at start, then reload whenever the entity is updated
        EventBus.onSingleItemUpdatedFlow(viewState.entity)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(LoadEvent(viewState.entity.toSerializable()))
            }
            .launchIn(coordinatorScope)
    }
}
