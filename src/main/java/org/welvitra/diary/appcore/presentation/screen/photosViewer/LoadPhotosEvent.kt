/*
 * Event asking the photos viewer to fetch photos through the repositories.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

internal object LoadPhotosEvent : PhotosViewerEvent()
