/*
 * PhotoPickerEvent carrying the single DevicePhoto it is about.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.DevicePhoto

class TakePhotoSuccessEvent(val photo: DevicePhoto) : PhotoPickerEvent()
