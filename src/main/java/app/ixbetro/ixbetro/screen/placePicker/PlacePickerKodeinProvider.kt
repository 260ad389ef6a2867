/*
 * Builds a per-screen Kodein container for the place picker from a view id, the enclosing
 * view-scope container, an optional current place id and optional coordinates. The container binds
 * a view state, a coordinator and a view controller as singletons. The coordinator and its result
 * composer share that one view state instance. The view controller gets the container itself, so
 * it resolves the same objects.
 */
package app.ixbetro.ixbetro.screen.placePicker

import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.extensionFunction.repositories
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PlacePickerKodeinProvider (
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val currentPlace: String?,
        val latLng: LatLgn?
){

    /**
     * Kodein singletons are created lazily, so the blocking place lookup below runs only when the
     * view state is first resolved, not when the provider is built.
     */
    val kodein: DirectDI = DI.direct {

        // Any instance() call below that finds no binding in this block is resolved from
        // viewsScopeInjector.
        extend(viewsScopeInjector)

        bind<PlacePickerViewState>() with singleton {
            // The stored place id is looked up synchronously. If the lookup yields null, the view
            // state's currentPlace stays null instead of being wrapped in PlaceInfo.Managed.
            PlacePickerViewState(
                    currentPlace = repositories.places.getBlocking(currentPlace)?.let { place -> PlaceInfo.Managed(place) }
            )
        }

        bind<PlacePickerCoordinator>() with singleton {
            // viewState and the result composer's viewState both resolve to the single view state
            // bound above, so the coordinator and the composer work on one object.
            PlacePickerCoordinator(
                    PlacePickerCoordinator.Companion.Info(
                            currentPlace,
                            latLng
                    ),
                    placeRepository = instance(),
                    viewState = instance(),
                    eventComposer = PlacePickerEventComposer(
                            placeFinder = instance(),
                            repositories = instance()
                    ),
                    resultComposer = PlacePickerResultComposer(
                            viewState = instance()
                    )
            )
        }

        bind<PlacePickerViewController>() with singleton {
            // directDI is this container itself, so the controller's injector.instance() calls
            // return these same singletons.
            PlacePickerViewController(viewId, directDI)
        }
    }
}
