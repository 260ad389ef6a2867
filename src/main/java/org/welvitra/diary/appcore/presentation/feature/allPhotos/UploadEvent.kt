/*
 * All-photos event asking for the carried photo to be uploaded.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.entity.Photo

data class UploadEvent(val photo: Photo): AllPhotosEvent()
