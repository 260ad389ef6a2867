/*
 * Result holding a list of photo infos; the composer hands it to newAddedPhotosData.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class NewAddedPhotoData(val photoInfos: List<PhotoInfo>): Result()
