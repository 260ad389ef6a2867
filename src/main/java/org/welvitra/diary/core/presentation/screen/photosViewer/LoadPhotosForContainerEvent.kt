/*
 * Singleton event asking the photos viewer to reload the container's photos.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

object LoadPhotosForContainerEvent : PhotosViewerEvent()
