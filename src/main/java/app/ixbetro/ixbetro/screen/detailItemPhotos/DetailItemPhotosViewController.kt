/*
 * Connects a detail item's photos screen to a shared base controller. The view state and
 * coordinator come from the injector, and the controller also holds the photos and progress-cards
 * controllers. Incoming UI events pass through the strings helper to become feature events.
 * Outgoing state is turned into render data and then flattened into a map. Callers build instances
 * through newInstance, which gets the controller from a per-screen provider rather than calling
 * the constructor directly.
 */
package app.ixbetro.ixbetro.screen.detailItemPhotos

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosStringsHelper
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The superclass receives view state and coordinator from the injector while this object is being
 * built. The two child controllers stay public so other code can reach them.
 */
class DetailItemPhotosViewController(
    override val viewId: String,
    val photosViewController: PhotosViewController,
    val progressCardsViewController: ProgressCardsViewController,
    injector: DirectDI) : BaseKodeinViewController<DetailItemPhotosViewState, DetailItemPhotosCoordinator, DetailItemPhotosEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector){

    override fun convertToEvent(uiEvent: UIEvent): DetailItemPhotosEvent {
        return DetailItemPhotosStringsHelper.toEvent(uiEvent)
    }

    /**
     * The state goes through two steps. toRD converts it to render data first, and the generated
     * toMap then flattens that into string keys.
     */
    override fun DetailItemPhotosViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): DetailItemPhotosViewController {
            // Each call creates a new provider from the view id, the scope injector and the "item"
            // parameter. The cast throws if that parameter is missing or is not an Item.
            return DetailItemPhotosKodeinProvider(info.viewId, viewsScopeInjector, info.params.getItem("item") as Item<DetailItem>).kodein.instance()
        }
    }
}
