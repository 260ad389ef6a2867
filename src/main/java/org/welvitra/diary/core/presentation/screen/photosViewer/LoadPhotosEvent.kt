/*
 * Singleton PhotosViewerEvent with no data, returned for the name LoadPhotosEvent.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

object LoadPhotosEvent: PhotosViewerEvent()
