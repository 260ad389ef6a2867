/*
 * Builds the DI module for one organizer's content info screen, binding view state, coordinator
 * and view controller as singletons so the coordinator and both composers resolve one shared view
 * state.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class OrganizerContentInfoModule(val viewControllerId: ViewControllerId, val organizer: Item<Organizer>) {

    val module = DI.Module("OrganizerContentInfo") {
        bind<OrganizerContentInfoViewState>() with singleton {
            OrganizerContentInfoViewState(organizer)
        }
        bind<OrganizerContentInfoCoordinator>() with singleton {
            // Each instance() resolves that singleton state, so updates reach the coordinator.
            OrganizerContentInfoCoordinator(
                    viewState = instance(),
                    eventComposer = OrganizerContentInfoEventComposer(instance(), directDI),
                    resultComposer = OrganizerContentInfoResultComposer(instance())
            )
        }
        bind<OrganizerContentInfoViewController>() with singleton {
            // Built with no parent view, pulling dependencies through the direct injector.
            OrganizerContentInfoViewController(viewControllerId, parentViewId = null, injector = directDI)
        }
    }
}
