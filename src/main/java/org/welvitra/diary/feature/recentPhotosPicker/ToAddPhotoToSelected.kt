/*
 * Result that adds its photo to the selection; onSelectPhoto emits it.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Result

class ToAddPhotoToSelected(val photo: DevicePhoto) : Result()
