/*
 * Builds the Kodein module for the places screen, binding its view state, coordinator and view
 * controller as singletons that share one state.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ViewPlacesModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val places: List<String>) {
    /**
     * With silent override off, a binding here that clashes with an existing one for the same type
     * is rejected instead of replacing it.
     */
    val module = DI.Module(name = "ViewPlaces", allowSilentOverride = false) {
        bind<ViewPlacesViewState>() with singleton { ViewPlacesViewState(places) }
        // The coordinator and the result composer both get the singleton view state through
        // instance().
        bind<ViewPlacesCoordinator>() with singleton { ViewPlacesCoordinator(instance(), ViewPlacesEventComposer(instance(), directDI), ViewPlacesResultComposer(instance())) }
        bind<ViewPlacesViewController>() with singleton { ViewPlacesViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
