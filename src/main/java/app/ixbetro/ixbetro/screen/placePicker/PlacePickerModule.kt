/*
 * Provides the place-picker coordinator and its view state, both built from the place id and
 * coordinates passed to the module's constructor. Kotlin delegation forwards every
 * UserScopeInjector method to the wrapped injector.
 */
package app.ixbetro.ixbetro.screen.placePicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState
import org.welvitra.diary.utils.extensionFunction.repositories

@Module
class PlacePickerModule(
        val injector: UserScopeInjector,
        private val currentPlace: String?,
        val latLng: LatLgn?
): UserScopeInjector by injector {

    /**
     * The coordinator receives the raw place id and coordinates in Info, while the view state that
     * Dagger passes in already holds the looked-up place, so both start from the same place id.
     */
    @Provides @ScreenScope fun coordinator(
            viewState: PlacePickerViewState,
            repositories: Repositories,
            placeFinder: PlaceFinder
    ): PlacePickerCoordinator {
        return PlacePickerCoordinator(
                info = PlacePickerCoordinator.Companion.Info(
                        currentPlace = currentPlace,
                        latLng = latLng
                ),
                placeRepository = repositories.places,
                viewState = viewState,
                eventComposer = PlacePickerEventComposer(placeFinder, repositories),
                resultComposer = PlacePickerResultComposer(viewState)
        )
    }

    @Provides @ScreenScope fun viewState(): PlacePickerViewState {
        // Runs a blocking repository read through the imported repositories extension while Dagger
        // builds the view state, so the lookup happens on whichever thread first requests it.
        val currentPlaceEntity = repositories.places.getBlocking(currentPlace)
        // When no entity is returned, currentPlace is null and the screen starts with no managed place.
        val currentPlaceInfo = currentPlaceEntity?.let { PlaceInfo.Managed(it) }
        return PlacePickerViewState(
                currentPlace = currentPlaceInfo
        )
    }


}
