/*
 * Result carrying the photo to add to the picker's current selection.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.architecture.Result

class ToAddPhotoToSelected(val photo: DevicePhoto): Result()
