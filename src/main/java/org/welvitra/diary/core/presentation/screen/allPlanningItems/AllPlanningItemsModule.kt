/*
 * Builds the Kodein module for one planning-items screen. It holds a singleton view state seeded
 * with the optional container, a coordinator whose event and result composers share that state,
 * and the view controller.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AllPlanningItemsModule(val viewId: String, val container_: Item<Organizer>?, val parentViewId: String?) {
    private val timelineItemListViewId = "$viewId - NewTimeline"
    val module = DI.Module("AllPlanningItems") {

        bind<AllPlanningItemsViewState>() with singleton {
            AllPlanningItemsViewState(container_)
        }

        bind<AllPlanningItemsCoordinator>() with singleton {
            AllPlanningItemsCoordinator(instance(), AllPlanningItemsEventComposer(instance(), directDI), AllPlanningItemsResultComposer(instance()))
        }

        bind<AllPlanningItemsViewController>() with singleton {
            // The controller starts with no children and resolves this module's state and
            // coordinator singletons through directDI.
            AllPlanningItemsViewController(viewId, parentViewId, directDI, mutableMapOf())
        }

    }
}
