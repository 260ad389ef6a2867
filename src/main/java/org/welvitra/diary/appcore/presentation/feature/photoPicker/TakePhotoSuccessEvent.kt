/*
 * Picker event carrying the single photo produced by a successful capture.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.core.data.PhotoInfo

class TakePhotoSuccessEvent (
        val photo: PhotoInfo
) : PhotoPickerEvent()
