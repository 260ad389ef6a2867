/*
 * Detail-screen event whose only payload is a photo id string.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

data class LoadPhotoEvent(val photoId: String): DetailItemEvent()
