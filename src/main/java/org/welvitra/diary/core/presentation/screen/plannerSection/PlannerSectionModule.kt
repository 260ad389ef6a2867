/*
 * Declares the dependency bindings for one planner section screen, built from its view controller
 * id and organizer item.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class PlannerSectionModule(
    val viewControllerId: ViewControllerId,
    val organizer: Item<Organizer>
) {
    /**
     * Created with each module object, so its bindings capture that object's viewControllerId and
     * organizer.
     */
    val module = DI.Module("PlannerSection") {
        // As a singleton, the view state is shared by the coordinator and the event composer,
        // which both resolve it through instance().
        bind<PlannerSectionViewState>() with singleton { PlannerSectionViewState(organizer) }
        bind<PlannerSectionCoordinator>() with singleton { PlannerSectionCoordinator(instance(), PlannerSectionEventComposer(instance(), directDI), PlannerSectionResultComposer(instance())) }
        bind<PlannerSectionViewController>() with singleton { PlannerSectionViewController(viewControllerId, null, directDI) }
    }
}
