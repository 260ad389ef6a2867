/*
 * Singleton PhotosViewerEvent with no data, returned for the name LoadFromFilesEvent.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

object LoadFromFilesEvent: PhotosViewerEvent()
