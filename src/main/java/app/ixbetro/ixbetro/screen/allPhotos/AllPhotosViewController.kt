/*
 * Drives the all-photos screen: newInstance reads the view id and an optional query map from the
 * controller info, builds an AllPhotosKodeinProvider and takes the controller from its container.
 * The view state and coordinator passed to the base class are that container's singletons, and
 * this class supplies the base class with UI event conversion and state-to-map rendering.
 */
package app.ixbetro.ixbetro.screen.allPhotos

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosEvent
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosStringsHelper
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class AllPhotosViewController(override val viewId: String,
                              val photosViewController: PhotosViewController,
                              injector: DirectDI) :
        BaseKodeinViewController<AllPhotosViewState, AllPhotosCoordinator, AllPhotosEvent>(injector.instance(), injector.instance(), injector) {
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): AllPhotosViewController {
            val viewId = info.viewId
            // If getMapNullable yields null, querySpec stays null and the provider falls back to a
            // 50-item limit.
            val querySpec = info.params.getMapNullable("querySpec")?.let { MapToObject.toQuerySpec(it) }
            return AllPhotosKodeinProvider(viewId, viewsScopeInjector, querySpec).kodein.instance()
        }

    }

    override fun convertToEvent(uiEvent: UIEvent): AllPhotosEvent {
        return AllPhotosStringsHelper.toEvent(uiEvent)
    }

    /**
     * State is first converted to render data, then flattened into a map.
     */
    override fun AllPhotosViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
