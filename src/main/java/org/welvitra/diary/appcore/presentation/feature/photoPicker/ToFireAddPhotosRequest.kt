/*
 * Result carrying the list of photos to send as one add request.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.data.PhotoInfo

class ToFireAddPhotosRequest (
        val photos: List<PhotoInfo>
) : Result()
