/*
 * Builds the cleanup screen's controller by extending the given injector with a
 * CleanupLocalFilesModule made from the screen id, then resolving the controller from it. The view
 * state reaches the base class as a map through its toRD conversion.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class CleanupLocalFilesViewController(
    override val id: ViewControllerId,
    injector: DirectDI
) : BaseKodeinViewController<CleanupLocalFilesViewState, CleanupLocalFilesCoordinator, CleanupLocalFilesEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {

    override fun CleanupLocalFilesViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): CleanupLocalFilesViewController {
            // A new module is built on each call from info.id and layered onto the passed injector
            // before the controller is resolved.
            val controller = CleanupLocalFilesModule(info.id).module.extend(injector)
            return controller.instance()
        }
    }
}
