/*
 * A screen event that carries a list of photo strings for an upload request.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

data class UploadEvent(val photos: List<String>): AllPhotosEvent()
