/*
 * Drives the reorder screen by first wiring the base coordinator's event stream. It then requests
 * both item lists at start, and again each time the event bus reports database updates for the
 * screen's model. That subscription is released on destroy.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories

class ReorderCoordinator(repositories: Repositories,
                         viewState: ReorderViewState,
                         eventComposer: ReorderEventComposer,
                         resultComposer: ReorderResultComposer) : BaseCoordinator<ReorderViewState, ReorderEvent,
        ReorderEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        fireQueryEvents()

        val disposable = EventBus.onDatabasesUpdated(viewState.model).subscribe {
            fireQueryEvents()
        }
        disposeOnDestroy(disposable)
    }


    /**
     * Pinned items are always queried before normal items, and both requests go through the same
     * event stream.
     */
    private fun fireQueryEvents() {
        fireEvent(QueryPinnedItemsEvent)
        fireEvent(QueryNormalItemsEvent)
    }
}
