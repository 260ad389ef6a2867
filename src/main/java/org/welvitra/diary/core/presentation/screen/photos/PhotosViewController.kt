package org.welvitra.diary.core.presentation.screen.photos

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class PhotosViewController(parentScreenId: String, injector: DKodein) : BaseKodeinViewControllerChild<PhotosViewState, PhotosCoordinator, PhotosEvent>(
        injector.instance(),
        injector.instance(),
        parentScreenId,
        "Photos",
        injector
) {
    /**
     * Flattens the state through toRD() into the map handed to the view.
     */
    override fun PhotosViewState.toMap(): Map<String, Any> {
        return toRD().toMap()
    }
}
