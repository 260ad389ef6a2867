/*
 * AllPhotosEvent variant holding one Photo; equal whenever the photos are equal.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.entity.Photo

data class UploadEvent(val photo: Photo): AllPhotosEvent()
