/*
 * Shows the photos screen as a child view and resolves its view state and coordinator from the
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.photos

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PhotosViewController(parentScreenId: String, injector: DirectDI) : BaseKodeinViewControllerChild<PhotosViewState, PhotosCoordinator, PhotosEvent>(
        injector.instance(),
        injector.instance(),
        parentScreenId,
        "Photos",
        injector
) {
    override fun PhotosViewState.toMap(): Map<String, Any?> {
        // The state is turned into a map by way of toRD.
        return toRD().toMap()
    }
}
