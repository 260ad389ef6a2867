/*
 * An AllPhotosEvent variant that carries a single Photo value.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.entity.Photo

data class DeleteEvent(val photo: Photo): AllPhotosEvent()
