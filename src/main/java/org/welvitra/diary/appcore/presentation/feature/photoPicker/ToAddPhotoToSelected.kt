/*
 * Result naming one photo to add to the picker's current selection.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.data.PhotoInfo

class ToAddPhotoToSelected (
        val photo: PhotoInfo
) : Result()
