/*
 * Carries only a photo id String, so equality depends on that id alone.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

data class RequestSwatchesForPhotoEvent(val photoId: String) : TimelineEvent()
