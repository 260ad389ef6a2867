/*
 * Hosts the journey card content screen, taking its view state and coordinator from the injector
 * it is given. newInstance is the entry point. It reads the id and a serialized organizer from the
 * info, builds a JourneyCardContentModule, and extends the caller's injector with it. It then
 * resolves the controller from the combined container, giving each screen its own singletons.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend
import entity.Entity
import entity.Organizer

class JourneyCardContentViewController (
        override val id: ViewControllerId,
        parentViewId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<JourneyCardContentViewState, JourneyCardContentCoordinator, JourneyCardContentEvent>(
        injector.instance<JourneyCardContentViewState>(),
        injector.instance<JourneyCardContentCoordinator>(),
        injector,
        parentViewControllerId = parentViewId
) {
    override fun JourneyCardContentViewState.toMap(): Map<String, Any?> {
        // The state is converted with toRD() first, so the map reflects that representation rather
        // than the state object directly.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): JourneyCardContentViewController {
            val con = info.id
            // The non-null assertion throws if info has no "entity" item, so callers must store
            // the organizer under that key.
            val entity = info.getItemSerializable("entity")!!.toItem<Organizer>()
            // Extending keeps the caller's bindings reachable while adding this screen's
            // singletons on top.
            val injector = JourneyCardContentModule(con, entity).module.extend(injector)
                    .directDI
            return injector.instance()
        }
    }
}
