/*
 * Drives the whiteboard snapshot screen. On creation it starts event emission, fires the first
 * load, and subscribes to the event bus, so later updates to the same snapshot item trigger a
 * reload. Each fired event is handed to the event composer, which turns it into use cases.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import entity.support.Item
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import presentation.screen.whiteboardSnapshot.WhiteboardSnapshotConfigs

class WhiteboardSnapshotCoordinator(
    viewState: WhiteboardSnapshotViewState,
    eventComposer: WhiteboardSnapshotEventComposer,
    resultComposer: WhiteboardSnapshotResultComposer,
    val configs: WhiteboardSnapshotConfigs,
) : BaseCoordinator<WhiteboardSnapshotViewState, WhiteboardSnapshotEvent, WhiteboardSnapshotEventComposer>(
    "WhiteboardSnapshot",
    viewState,
    eventComposer,
    resultComposer,
) {
    init {
        startEventEmission()
        fireEvent(LoadEvent)

        // Debounced by 300 ms, so a burst of updates yields one RefreshEvent once 300 ms pass with
        // no further update; collection runs in coordinatorScope and stops when that scope is
        // cancelled.
        EventBus.onSingleItemUpdatedFlow(Item(SnapshotModel, configs.snapshotId))
            .debounce(300)
            .onEach { fireEvent(RefreshEvent) }
            .launchIn(coordinatorScope)
    }
}
