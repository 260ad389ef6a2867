/*
 * Builds the Kodein module for the new-timeline screen: a view state, a coordinator holding an
 * event composer and a result composer, and the view controller. Every binding is a singleton, so
 * the coordinator and the result composer share one view state instance.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs

data class NewTimelineModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: TimelineConfigs
) {
    val module: DI.Module = DI.Module("NewTimeline") {
        bind<NewTimelineViewState>() with singleton { NewTimelineViewState(configs, 60) }
        bind<NewTimelineCoordinator>() with singleton { NewTimelineCoordinator(
            viewState = instance(),
            eventComposer = NewTimelineEventComposer(instance(), directDI),
            resultComposer = NewTimelineResultComposer(instance())
        ) }
        // The controller receives directDI, so it can pull the coordinator and state bound above
        // from the same container.
        bind<org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController>() with singleton {
            org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI
            )
        }
    }
}
