/*
 * Picker event carrying the device photo the user selected.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto

class SelectPhotoEvent(val photo: DevicePhoto): RecentPhotosPickerEvent()
