/*
 * Event carrying the photo the user wants added to the selection.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.DevicePhoto

class SelectPhoto(val photo: DevicePhoto) : RecentPhotosPickerEvent()
