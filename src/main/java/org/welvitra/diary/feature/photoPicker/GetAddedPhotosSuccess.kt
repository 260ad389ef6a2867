/*
 * Result carrying the photos already added.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Photo

class GetAddedPhotosSuccess(val photos: List<Photo>): Result()
