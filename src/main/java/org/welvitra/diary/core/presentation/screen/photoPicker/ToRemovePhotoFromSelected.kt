/*
 * A Result subclass carrying a single PhotoInfo, with no further fields or logic.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.data.PhotoInfo

class ToRemovePhotoFromSelected(val photo: PhotoInfo): Result()
