/*
 * Result carrying the photo to drop from the picker's current selection.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.architecture.Result

class ToRemovePhotoFromSelected(val photo: DevicePhoto): Result()
