/*
 * Picker event carrying the device photo the user wants to deselect.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto

class DeselectPhotoEvent(val photo: DevicePhoto) : RecentPhotosPickerEvent()
