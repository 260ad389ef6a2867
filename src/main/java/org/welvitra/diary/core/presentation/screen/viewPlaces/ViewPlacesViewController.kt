/*
 * Creates the places screen controller from screen info and exposes its state as a map. The state
 * and coordinator given to the base class are resolved from the same injector that builds the
 * controller, so they are the module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringListFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class ViewPlacesViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<ViewPlacesViewState, ViewPlacesCoordinator, ViewPlacesEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewControllerId) {
    /**
     * The state is turned into a map by way of toRD.
     */
    override fun ViewPlacesViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ViewPlacesViewController {
            val id = info.id
            val parent = info.parent
            // This list becomes the initial places of the view state.
            val places = info.params.getStringListFromMap("places")
            val module = ViewPlacesModule(id, parent, places)
            // The module is built again on each call, carrying this call's id, parent and places
            // into its bindings.
            return module.module.extend(injector)
                    .directDI
                    .instance<ViewPlacesViewController>()
        }
    }
}
