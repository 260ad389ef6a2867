/*
 * Drives a screen that shows one detail item with its photos. It loads the item from the
 * repositories, reloads it on the main scheduler whenever the event bus reports that item updated,
 * and forwards each photos-loaded count from the nested photos coordinator as a result. Both
 * subscriptions are tied to destroy.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.feature.photos.PhotosCoordinator

class DetailItemPhotosCoordinator (
        val photosCoordinator: PhotosCoordinator,
        val item: Item<out DetailItem>,
        val repositories: Repositories,
        viewState: DetailItemPhotosViewState,
        eventComposer: DetailItemPhotosEventComposer,
        resultComposer: DetailItemPhotosResultComposer) : BaseCoordinator<
        DetailItemPhotosViewState,
        DetailItemPhotosEvent,
        DetailItemPhotosEventComposer
        >(viewState,eventComposer,resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        loadItem()

        // reload the item when it is updated
        EventBus.onSingleItemUpdated(item)
                .observeOn(DI.schedulers.main)
                .subscribe { loadItem() }
                .disposeOnDestroy()

        // photos count result
        photosCoordinator.onPhotosLoaded()
                .subscribe { fireResult(GotPhotosCount(it)) }
                .disposeOnDestroy()
    }

    // Reads synchronously, so the caller waits on the repository; a null lookup fires no result.
    private fun loadItem() {
        repositories.getItemBlocking(item)?.let { fireResult(GotItem(it)) }
    }

    // The nested photos coordinator is injected but destroyed here, so its lifetime ends with this
    // one.
    override fun destroy() {
        photosCoordinator.destroy()
        super.destroy()
    }
}
