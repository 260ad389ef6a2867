/*
 * Creates the controller for the linked subtask rotation screen. newInstance reads the screen's
 * configs from the ViewControllerInfo, builds a screen DI module from the id and those configs on
 * top of the given injector, and resolves the controller from that module. The controller's state
 * is exposed as a map by way of its render-data form.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.communication.configs.LinkedSubtaskRotationConfigs
import utils.extend

class LinkedSubtaskRotationViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
):
    BaseKodeinViewController<
            LinkedSubtaskRotationViewState,
            LinkedSubtaskRotationCoordinator,
            LinkedSubtaskRotationEvent
            >(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewId
) {

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): LinkedSubtaskRotationViewController {
            val configs = info.getConfigs(LinkedSubtaskRotationConfigs.serializer())
            val vcId = info.id
            // The controller must be resolved from screenInjector rather than from injector, since
            // only the screen module is given this id and these configs.
            val screenInjector = LinkedSubtaskRotationModule(vcId, configs).module.extend(injector)
            // the controller itself is provided by the screen module
            return screenInjector.instance()
        }
    }

    // The state goes through toRD first, so the map holds the render-data fields and flags rather
    // than the raw UI objects.
    override fun LinkedSubtaskRotationViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
