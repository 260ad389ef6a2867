/*
 * Event requesting a repeat upload, carrying the photo it applies to.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.models.Photo

class ReuploadPhotoRequestEvent(val photo: Photo) : PhotosSyncDetailEvent()
