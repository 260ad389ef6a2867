/*
 * Creates and wires the view controller for the places timeline screen. newInstance reads the id,
 * parent and places list from the screen info, builds the screen's module on top of the given
 * injector and resolves the controller from it. The module binding hands that extended injector to
 * the constructor, which pulls the singleton state and coordinator from it for the base class.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.getStringListFromMap
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class TimelineForPlacesViewController(id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI)
    : BaseKodeinViewController < TimelineForPlacesViewState, TimelineForPlacesCoordinator, TimelineForPlacesEvent>
        (stateOf(injector), coordinatorOf(injector), injector, parentViewControllerId = parentViewControllerId) {
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): TimelineForPlacesViewController {
            val id = info.id
            val parent = info.parent
            val places = info.params.getStringListFromMap("places")
            return TimelineForPlacesModule(id, parent, places).module.extend(injector).directDI.instance()
        }

        private fun stateOf(injector: DirectDI) : TimelineForPlacesViewState {
            return injector.directDI.instance()
        }

        private fun coordinatorOf(injector: DirectDI) : TimelineForPlacesCoordinator {
            return injector.directDI.instance()
        }
    }

    override val id: ViewControllerId = id

    override fun TimelineForPlacesViewState.toMap(): Map<String, Any?> {
        // The state reaches the base controller's map by converting it with toRD first and then
        // mapping that result.
        return toRD().toMap()
    }
}
