/*
 * Result carrying photo infos; the composer hands the list to newAddedPhotosData unchanged.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.photo.PhotoInfo

data class NewAddedPhotoData(val photoInfos: List<PhotoInfo>): Result()
