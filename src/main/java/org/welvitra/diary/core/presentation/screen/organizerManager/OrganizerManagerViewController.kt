/*
 * View controller for the organizer manager screen. It takes its view state and coordinator from
 * the injector and exposes the state as a map through its toRD() form. The companion builds a
 * controller from ViewControllerInfo: it reads the optional serialized view and limit, builds the
 * module, extends the caller's injector with it and resolves the controller from that.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.OrganizerManagerViewSerializable

import utils.extend

class OrganizerManagerViewController (
        override val id: ViewControllerId,
        parentViewId: ViewControllerId?,
        injector: DirectDI) : BaseKodeinViewController<OrganizerManagerViewState, OrganizerManagerCoordinator, OrganizerManagerEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
){
    override fun OrganizerManagerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object{
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): OrganizerManagerViewController{
            val id = info.id
            // Configs may be absent, and then the view stays null so the module falls back to its
            // default view.
            val configs = info.getConfigsOrNull(OrganizerManagerViewSerializable.serializer())
            val view = configs?.toOrganizerManagerView()
            // A missing "limit" entry gives 20, which matches the module's default. It is read as
            // an Int and widened to Long below.
            val limit = info.getIntNullable("limit") ?: 20

            // Extending the given injector lets the module resolve the coordinator's first
            // dependency from the outer bindings. The controller returned is the singleton bound
            // in the module.
            return OrganizerManagerModule(viewControllerId = id, view = view, initialLimit = limit.toLong()).module.extend(injector).instance()
        }
    }
}
