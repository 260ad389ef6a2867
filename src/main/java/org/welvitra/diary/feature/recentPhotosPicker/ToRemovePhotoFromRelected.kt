/*
 * Result that removes its photo from the selection; onDeselectePhoto emits it.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Result

class ToRemovePhotoFromRelected(val photo: DevicePhoto): Result()
