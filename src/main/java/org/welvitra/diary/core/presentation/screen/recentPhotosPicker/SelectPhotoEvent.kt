/*
 * Picker event carrying the photo the user chose to select.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto

class SelectPhotoEvent(val photo: DevicePhoto): RecentPhotosPickerEvent()
