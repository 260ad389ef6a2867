/*
 * Result carrying the photo that an operation should start on.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.models.Photo

class ToOperateOnPhoto(val photo: Photo) : PhotosSyncDetailResult()
