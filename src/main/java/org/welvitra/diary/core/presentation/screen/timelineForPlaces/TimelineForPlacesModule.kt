/*
 * Declares a per-screen DI module for the places timeline, binding its view state, coordinator and
 * view controller as singletons, with the places and controller ids captured from the constructor.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class TimelineForPlacesModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val places: List<String>) {
    val module = DI.Module("TimelineForPlaces") {
        bind<TimelineForPlacesViewState>() with singleton { TimelineForPlacesViewState() }
        bind<TimelineForPlacesCoordinator>() with singleton { TimelineForPlacesCoordinator(
                places,
                instance(),
                TimelineForPlacesEventComposer(instance(), directDI),
                TimelineForPlacesResultComposer(instance())
        ) }
        bind<TimelineForPlacesViewController>() with singleton { TimelineForPlacesViewController(
                viewControllerId,
                parentViewControllerId,
                directDI
        ) }
    }
}
