/*
 * Result that makes the view state append its photo to selectedPhotos.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class ToAddPhotoToSelected(val photo: PhotoInfo): Result()
