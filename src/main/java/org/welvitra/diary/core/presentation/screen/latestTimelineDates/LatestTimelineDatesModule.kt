/*
 * Builds a Kodein module that wires up the latest-timeline-dates screen. It binds a view state
 * seeded with the given configs and day count, a coordinator made of event and result composers,
 * and a view controller, all as singletons.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs

data class LatestTimelineDatesModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val timelineConfigs: TimelineConfigs,
    val numberOfDays: Int
) {

    val module: DI.Module = DI.Module("LatestTimelineDates") {
        // Every binding here that asks for this type gets the same view state instance. The result
        // composer's instance() resolves to it because that constructor takes this type.
        bind<LatestTimelineDatesViewState>() with singleton { LatestTimelineDatesViewState(timelineConfigs, numberOfDays) }
        bind<LatestTimelineDatesCoordinator>() with singleton {
            LatestTimelineDatesCoordinator(
                instance(),
                LatestTimelineDatesEventComposer(instance(), directDI),
                LatestTimelineDatesResultComposer(instance())
            )
        }
        // The view controller receives the screen identifiers and directDI instead of resolved
        // objects, leaving lookup of the other bindings to it.
        bind<LatestTimelineDatesViewController>() with singleton {
            LatestTimelineDatesViewController(
                viewControllerId,
                parentViewControllerId,
                directDI
            )
        }
    }
}
