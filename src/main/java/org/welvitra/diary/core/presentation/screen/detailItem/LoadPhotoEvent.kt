/*
 * Detail-item screen event carrying the id of a photo to load.
 */
package org.welvitra.diary.core.presentation.screen.detailItem

data class LoadPhotoEvent(val photoId: String): DetailItemEvent()
