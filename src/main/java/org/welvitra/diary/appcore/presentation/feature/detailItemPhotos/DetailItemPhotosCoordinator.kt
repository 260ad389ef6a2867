/*
 * Runs the photos part of a detail-item screen on top of BaseCoordinator and its event and result
 * composers. When it is created, it loads the item and asks for the gallery. It reloads both
 * whenever the event bus reports that this item was updated. Callbacks from the nested photos and
 * progress-cards coordinators become results, and both nested coordinators are destroyed before
 * this one's own teardown.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking

class DetailItemPhotosCoordinator(
        val detailItemsListCoordinator: ProgressCardsCoordinator, val photosCoordinator: PhotosCoordinator,
        val item: Item<out DetailItem>,
        val repositories: Repositories,
        viewState: DetailItemPhotosViewState,
        eventComposer: DetailItemPhotosEventComposer,
        resultComposer: DetailItemPhotosResultComposer
) : BaseCoordinator<DetailItemPhotosViewState, DetailItemPhotosEvent, DetailItemPhotosEventComposer>("DetailItemPhotos", viewState, eventComposer, resultComposer) {


    /**
     * loadItem fires LoadGalleryEvent, so event emission is started first.
     */
    init {
        startEventEmission()
        loadItem()

        // The subscription is handed to disposeOnDestroy so it ends with the coordinator. Updates
        // are moved to the main scheduler before the reload.
        disposeOnDestroy(
                EventBus.onSingleItemUpdated(item)
                        .observeOn(DI.schedulers.main)
                        .subscribe {
                            loadItem()
                        }
        )

        // The count of loaded photos becomes GotPhotosCount, which the result composer stores in
        // the view state.
        photosCoordinator.onPhotosLoaded {
            fireResult(GotPhotosCount(it))
        }

        // A change in the card count only triggers a re-render and sets no state field.
        detailItemsListCoordinator.onItemsCountUpdated {
            fireResult(ToRenderContent)
        }
    }

    /**
     * The item is read synchronously. If the lookup returns null, no GotItem is fired, but the
     * gallery is still requested.
     */
    private fun loadItem() {
        repositories.getItemBlocking(item)?.let {
            fireResult(GotItem(it))
        }
        fireEvent(LoadGalleryEvent)
    }

    /**
     * The nested coordinators are destroyed before the base teardown runs.
     */
    override fun destroy() {
        detailItemsListCoordinator.destroy()
        photosCoordinator.destroy()
        super.destroy()
    }
}
