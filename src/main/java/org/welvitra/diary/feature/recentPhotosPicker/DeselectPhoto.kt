/*
 * Event carrying the photo the user wants removed from the selection.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.DevicePhoto

class DeselectPhoto(val photo: DevicePhoto) : RecentPhotosPickerEvent()
