/*
 * Defines the external-calendars view controller, which takes its state and coordinator from the
 * injector and exposes the state as a map. newInstance creates it through a module bound to the
 * requested id.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class ExternalCalendarsViewController(override val id: ViewControllerId, parentViewId: ViewControllerId? = null, injector: DirectDI):
        BaseKodeinViewController<ExternalCalendarsViewState, ExternalCalendarsCoordinator, ExternalCalendarsEvent>(
                injector.instance(),
                injector.instance(),
                injector,
                parentViewControllerId = parentViewId
        ) {

    /**
     * The state is converted by toRD first, and that result is then turned into the map.
     */
    override fun ExternalCalendarsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ExternalCalendarsViewController {
            val id = info.id
            return ExternalCalendarsModule(id).module.extend(injector).instance()
        }
    }
}
