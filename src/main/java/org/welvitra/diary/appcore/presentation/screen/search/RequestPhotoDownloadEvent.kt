/*
 * Search event pairing a Photo with a HasPhoto container.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo

data class RequestPhotoDownloadEvent(val container: HasPhoto, val photo: Photo) : SearchEvent()
