/*
 * Connects the organizer content info screen to dependency injection and converts its state for
 * rendering. newInstance reads the organizer from the launch info and builds a screen-specific
 * module around it. It then resolves the controller from that module, and the base class pulls the
 * view state and coordinator from the same injector.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend
import entity.Entity
import entity.Organizer

class OrganizerContentInfoViewController constructor(
        override val id: ViewControllerId,
        parentViewId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<OrganizerContentInfoViewState, OrganizerContentInfoCoordinator, OrganizerContentInfoEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
) {
    companion object {
        /**
         * Throws if the launch info carries no "entity" entry, because of the non-null assertion.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): OrganizerContentInfoViewController {
            val entity = info.getItemSerializable("entity")!!.toItem<Organizer>()
            // The module is keyed by the controller id and organizer, then combined with the
            // parent injector so the instances below can be resolved.
            val myInjector = OrganizerContentInfoModule(info.id, entity).module.extend(injector)
            return myInjector.instance()
        }
    }

    /**
     * Converts in two steps: first to render data with toRD, then to a plain map.
     */
    override fun OrganizerContentInfoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
