/*
 * Wires one journey card content screen in a Kodein module built from a view controller id and an
 * organizer item. The view state is seeded with that organizer. The coordinator gets that view
 * state plus an event composer and a result composer. The view controller resolves its state and
 * coordinator from the same container.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class JourneyCardContentModule(
        val viewControllerId: ViewControllerId,
        val organizer: Item<Organizer>
) {
    /**
     * Every binding is a singleton within this module, so the coordinator, its result composer and
     * the view controller all share one view state object.
     */
    val module = DI.Module("JourneyCardContent") {
        bind<JourneyCardContentViewState>() with singleton {
            JourneyCardContentViewState(organizer = organizer)
        }
        bind<JourneyCardContentCoordinator>() with singleton {
            JourneyCardContentCoordinator(
                    viewState = instance<JourneyCardContentViewState>(),
                    eventComposer = JourneyCardContentEventComposer(instance(), directDI),
                    resultComposer = JourneyCardContentResultComposer(instance<JourneyCardContentViewState>())
            )
        }
        bind<JourneyCardContentViewController>() with singleton {
            // The controller is built with no parent view controller id.
            JourneyCardContentViewController(viewControllerId, null, directDI)
        }
    }
}
