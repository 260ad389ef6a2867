/*
 * Defines the in-app guide screen controller. It takes its view state and coordinator from the
 * Kodein injector. It passes both, with the parent controller id, to the base controller typed on
 * the guide's events.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class InAppGuideViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<InAppGuideViewState, InAppGuideCoordinator, InAppGuideEvent>(
    injector.instance<InAppGuideViewState>(),
    injector.instance<InAppGuideCoordinator>(),
    injector,
    parentViewControllerId = parentViewId
) {
    /**
     * Builds the state map in two steps: toRD converts the state, then that result's own toMap
     * produces the keys and values.
     */
    override fun InAppGuideViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): InAppGuideViewController {
            // The info's id goes into InAppGuideModule, so each controller id gets its own module.
            val id = info.id
            // The controller is resolved from an injector extended with this screen's module
            return InAppGuideModule(id).module.extend(injector).instance()
        }
    }
}
