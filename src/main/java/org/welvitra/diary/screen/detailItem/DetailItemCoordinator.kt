/*
 * Drives the detail-item screen. On construction it starts the base coordinator's data stream,
 * loads the item once, and reloads it on the main scheduler whenever EventBus reports that this
 * item was updated. Each load fires GotItem for the result composer, or ToFinishView when the
 * repository returns null.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item

class DetailItemCoordinator(
        val item: Item<DetailItem>,
        val repositories: Repositories,
        viewState: DetailItemViewState,
        eventComposer: DetailItemEventComposer,
        resultComposer: DetailItemResultComposer) :
        BaseCoordinator<DetailItemViewState, DetailItemEvent, DetailItemEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        loadItem()
        val disposable = EventBus.onSingleItemUpdated(item)
                .observeOn(DI.schedulers.main)
                .subscribe{
                    loadItem()
                }
        disposeOnDestroy(disposable)
    }

    private fun loadItem() {
        // The lookup blocks the calling thread; for updates that thread is the main scheduler,
        // because of the observeOn above.
        val detailItem = repositories.getItemBlocking(item)
        if (detailItem != null) {
            fireResult(GotItem(detailItem))
        } else {
            fireResult(ToFinishView)
        }
    }
}
