/*
 * Gives callers control of the recent-photos picker: loadRecentPhotos and clearSelected fire
 * events that the event composer turns into use cases, and onSelectPhoto and onDeselectePhoto
 * register callbacks that receive the DevicePhoto carried by matching results.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class RecentPhotosPickerCoordinator(
        viewState: RecentPhotosPickerViewState,
        eventComposer: RecentPhotosPickerEventComposer,
        resultComposer: RecentPhotosPickerResultComposer

): BaseCoordinator<RecentPhotosPickerViewState,
        RecentPhotosPickerEvent,
        RecentPhotosPickerEventComposer>(
        "RecentPhotosPicker",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        // Emission starts during construction, so callers need no separate start step before they
        // fire events.
        startEventEmission()
    }

    fun loadRecentPhotos() = fireEvent(LoadRecentPhotosEvent)
    fun clearSelected() = fireEvent(ClearAllEvent)

    /**
     * Each call registers another listener, and results of any other type are ignored.
     */
    fun onSelectPhoto(action: (DevicePhoto) -> Unit) = listenToResult {
        if (it is ToAddPhotoToSelected) action(it.photo)
    }


    fun onDeselectePhoto(action: (DevicePhoto) -> Unit) = listenToResult {
        if (it is ToRemovePhotoFromSelected) action(it.photo)
    }

}
