/*
 * Immutable render snapshot of the recent-photos picker: photo lists, single select or deselect
 * events, status flags and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.presentation.communication.renderData.RDDevicePhoto

/**
 * selectPhoto and deselectPhoto are null when the source view state carries no such photo.
 */
data class RDRecentPhotosPickerState (
        val photos: List<RDDevicePhoto>,
        val selectedPhotos: List<RDDevicePhoto>,
        val selectPhoto: RDDevicePhoto?,
        val deselectPhoto: RDDevicePhoto?,
        val deselectAll: Boolean,
        val gotPhotos: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
