/*
 * Result that makes the view state remove its photo from selectedPhotos.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class ToRemovePhotoFromSelected(val photo: PhotoInfo): Result()
