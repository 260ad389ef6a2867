/*
 * Result carrying the list of photos for an add-photos request.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class ToFireAddPhotosRequest(val photos: List<PhotoInfo>): Result()
