/*
 * Photos viewer event that asks for the original of the given photo.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

data class RequestOriginalEvent(val photo: String): PhotosViewerEvent()
