/*
 * Result carrying a list of DevicePhoto, matching the fireAddPhotoRequest argument.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Result

class ToFireAddPhotosRequest(val photos: List<DevicePhoto>) : Result()
