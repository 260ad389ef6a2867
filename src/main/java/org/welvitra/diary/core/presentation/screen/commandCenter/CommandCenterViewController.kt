/*
 * Hosts the Command Center screen. Its companion builds a module from the screen's ids and
 * resolves the controller from it, and the base class gets two injected instances along with the
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class CommandCenterViewController constructor(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<CommandCenterViewState,
        CommandCenterCoordinator,
        CommandCenterEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewControllerId
) {


    override fun CommandCenterViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun viewControllerInfo() = ViewControllerInfo("CommandCenter", differentiator = null)

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): CommandCenterViewController {
            val module = CommandCenterModule(info.id, info.parent)
            // The module is extended onto the caller's injector so its bindings can resolve
            // dependencies it does not declare. The return type selects
            // CommandCenterViewController.
            return module.module.extend(injector).instance()
        }
    }
}
