/*
 * A PhotoPickerEvent whose only payload is one PhotoInfo, set at construction.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.data.PhotoInfo

class TakePhotoSuccessEvent(val photo: PhotoInfo) : PhotoPickerEvent()
