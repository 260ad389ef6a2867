/*
 * Render data for the photos viewer: the photos to show, and the index of the photo to open first.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDViewingPhoto

data class RDPhotosViewerState(val photos: List<RDViewingPhoto>,
                           val startAt: Int): RDState()
