/*
 * Sealed root of the photos viewer events, so the event composer's when needs no else branch.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.appcore.architecture.Event

sealed class PhotosViewerEvent: Event()
