/*
 * Result carrying one DevicePhoto, the same type that photoDeselected takes.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Result

class ToRemovePhotoFromSelected(val photo: DevicePhoto) : Result()
