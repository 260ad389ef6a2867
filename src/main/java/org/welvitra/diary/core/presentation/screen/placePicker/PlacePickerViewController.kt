/*
 * Creates the place picker screen's controller and turns its view state into a plain map for the
 * view layer.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringListFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class PlacePickerViewController(override val id: ViewControllerId, injector: DirectDI): BaseKodeinViewController<PlacePickerViewState, PlacePickerCoordinator, PlacePickerEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {

    override fun PlacePickerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Reads the "ids" string list from the screen parameters as the initially chosen places.
         * It then builds this screen's module on top of the views-scope injector and resolves the
         * controller from it, so each call gets a new module with its own singletons.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PlacePickerViewController {
            val viewControllerId = info.id
            val ids = info.params.getStringListFromMap("ids")
            val injector: DirectDI = PlacePickerModule(viewControllerId, viewsScopeInjector, ids).module.extend(viewsScopeInjector)
            return injector.instance()
        }
    }
}
