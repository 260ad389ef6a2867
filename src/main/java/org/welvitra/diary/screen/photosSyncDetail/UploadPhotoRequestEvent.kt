/*
 * Event requesting an upload, built from the adapter's Upload item actions.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.models.Photo

class UploadPhotoRequestEvent(val photo: Photo) : PhotosSyncDetailEvent()
