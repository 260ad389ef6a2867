/*
 * Builds a Kodein module named "Map" for one screen, binding a single view state, coordinator and
 * controller that carry the given own and parent ids.
 */
package org.welvitra.diary.core.presentation.screen.map

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class MapModule(val viewControllerId: ViewControllerId,
                     val parentViewControllerId: ViewControllerId?) {
    val module = DI.Module("Map") {
        bind<MapViewState>() with singleton { MapViewState() }
        // The result composer's instance() resolves to the MapViewState singleton, so its updates
        // mutate the same object the controller receives.
        bind<MapCoordinator>() with singleton { MapCoordinator(instance(), MapEventComposer(instance(), directDI), MapResultComposer(instance())) }
        bind<MapViewController>() with singleton { MapViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
