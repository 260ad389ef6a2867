/*
 * Names the photo whose id the event composer passes to PhotoUseCase.Delete.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.models.Photo

class DeletePhotoRequestEvent(val photo: Photo): PhotosSyncDetailEvent() {
}
