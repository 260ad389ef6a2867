/*
 * Sealed root of the photos viewer events, so the composer's `when` stays exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.component.architecture.Event

sealed class PhotosViewerEvent : Event()
