/*
 * Supplies the picker's coordinator and view state, built from the place id and coordinates
 * carried in the dialog's arguments. Both providers are activity-scoped, so one component instance
 * hands the same view state to the coordinator and to its result composer. Logger and schedulers
 * are requested by the coordinator provider but are not passed to the coordinator.
 */
package org.welvitra.diary.feature.placePicker

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.utils.extensionFunction.repositories

@Module
class PlacePickerModule(private val currentPlace: String?, val latLng: LatLgn?) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: PlacePickerViewState,
                    repositories: Repositories,
                    placeFinder: PlaceFinder,
                    schedulers: Schedulers, logger: Logger)
            : PlacePickerCoordinator {

        // The search and lookup logic gets placeFinder and repositories through the event
        // composer, while the result composer writes into the shared viewState.
        return PlacePickerCoordinator(
                info = PlacePickerCoordinator.Companion.Info(currentPlace, latLng),
                viewState = viewState,
                eventComposer = PlacePickerEventComposer(placeFinder, repositories),
                resultComposer = PlacePickerResultComposer(viewState),
                placeRepository = repositories.places)
    }

    @Provides
    @ActivityScope
    fun viewState()
            : PlacePickerViewState {
        // This is a blocking lookup that runs while the component is being built.
        val currentPlace = repositories.places.getBlocking(currentPlace)
        // A found place is wrapped as a NearbyPlace with flag true and distance 0.0, the same
        // shape the controller uses for managed places. When the lookup yields null, the state
        // starts with no current place.
        return PlacePickerViewState(
                currentPlace = currentPlace?.let { PlaceInfo.NearbyPlace(currentPlace, true, 0.0) })
    }
}
