/*
 * Render data for the recent photos picker: all photos, the selected ones, a single photo to
 * select or deselect, and the deselectAll and gotPhotos flags.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.presentation.communication.renderData.RDDevicePhoto
import presentation.communication.renderData.RDState

data class RDRecentPhotosPickerState(
    val photos: List<RDDevicePhoto>,
    val selectedPhotos: List<RDDevicePhoto>,
    val selectPhoto: RDDevicePhoto?,
    val deselectPhoto: RDDevicePhoto?,
    val deselectAll: Boolean,
    val gotPhotos: Boolean,
): RDState()
