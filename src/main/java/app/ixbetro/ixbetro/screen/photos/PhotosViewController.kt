/*
 * Child controller for the photos section of a parent screen, registered under the name "Photos"
 * with the given parent screen id. It converts UI events through PhotosStringsHelper and renders
 * state through render data and the generated map. Its coordinator and initial arguments come from
 * the injector.
 */
package app.ixbetro.ixbetro.screen.photos

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosEvent
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosStringsHelper
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PhotosViewController(parentScreenId: String, injector: DirectDI) : BaseKodeinViewControllerChild<PhotosViewState, PhotosCoordinator, PhotosEvent>(injector.instance(), injector.instance(), parentScreenId, "Photos", injector) {

    override fun convertToEvent(uiEvent: UIEvent): PhotosEvent {
        return PhotosStringsHelper.toEvent(uiEvent)
    }

    override fun PhotosViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    init {
        // Runs once per instance, after the base-class constructor has finished.
        setupLifecycle()
    }
}
