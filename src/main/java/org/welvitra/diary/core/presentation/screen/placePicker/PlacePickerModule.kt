/*
 * Wires one place picker screen into a dependency container. The container holds a view state
 * seeded with the current place ids, a coordinator that joins that state to an event composer and
 * a result composer, and the view controller, each bound as a singleton.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class PlacePickerModule(
    val viewControllerId: ViewControllerId,
    val viewsScopeInjector: DirectDI,
    val currentPlaces: List<String>
) {

    val module: DI.Module = DI.Module(name = "PlacePickerModule") {
        bind<PlacePickerViewState>() with singleton {
            PlacePickerViewState(currentPlaces)
        }

        // The state is a singleton in this module, so each instance() here resolves the same view
        // state object, and the coordinator and both composers act on that one shared state.
        bind<PlacePickerCoordinator>() with singleton {
            PlacePickerCoordinator(
                viewState = instance(),
                eventComposer = PlacePickerEventComposer(
                    di = directDI,
                    viewState = instance(),
                    repositories = instance()
                ),
                resultComposer = PlacePickerResultComposer(
                    viewState = instance()
                )
            )
        }

        bind<PlacePickerViewController>() with singleton {
            PlacePickerViewController(
                viewControllerId,
                directDI
            )
        }
    }
}
