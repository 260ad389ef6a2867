/*
 * Event asking to download a photo, together with the item that holds it.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo

data class RequestPhotoDownloadEvent(val container: HasPhoto, val photo: Photo) : DetailItemsListEvent()
