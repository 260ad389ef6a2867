/*
 * Builds and hosts the cloud-file screen controller. newInstance makes a CloudFileModule for the
 * screen's id and parent, extends the given injector with it, and resolves the controller from
 * that container. The controller's constructor pulls its state and coordinator singletons from the
 * same injector.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class CloudFileViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<CloudFileViewState, CloudFileCoordinator, CloudFileEvent>(
        injector.instance<CloudFileViewState>(),
        injector.instance<CloudFileCoordinator>(),
        injector = injector,
        parentViewControllerId = parentViewId
) {

    /**
     * The state is converted through toRD() first, so the map's contents come from that form's
     * toMap.
     */
    override fun CloudFileViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): CloudFileViewController {
            val id = info.id
            val parent = info.parent
            val module = CloudFileModule(id, parent)
            val diIn = module.module.extend(injector)
            // The return type makes instance() resolve the CloudFileViewController binding from
            // the module.
            return diIn.instance()
        }
    }

}
