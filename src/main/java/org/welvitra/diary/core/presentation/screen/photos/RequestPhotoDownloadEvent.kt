/*
 * Carries an optional photo-bearing container and a photo string for a download request.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class RequestPhotoDownloadEvent(val container: Item<HasPhoto>?, val photo: String): PhotosEvent()
