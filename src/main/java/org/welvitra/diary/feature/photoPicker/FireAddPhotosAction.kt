/*
 * Action asking to add the listed device photos.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Action

class FireAddPhotosAction(val photos: List<DevicePhoto>): Action()
