/*
 * Picker event carrying the device photo that should be deselected.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto

class DeselectPhotoEvent(val photo: DevicePhoto): RecentPhotosPickerEvent()
