/*
 * Event asking the photos viewer to show its own file list directly.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

internal object LoadFromFilesEvent : PhotosViewerEvent()
