/*
 * Timeline event asking for the swatches of one photo, named by its id string.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class RequestSwatchesForPhotoEvent(val photoId: String) : TimelineEvent()
