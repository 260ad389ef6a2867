/*
 * Render-data snapshot of the photos screen: photos already in render form, plus the photosUpdated
 * flag.
 */
package org.welvitra.diary.core.presentation.screen.photos

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPhotoWithInfo

data class RDPhotosState (
    val photos: List<RDUIPhotoWithInfo>,
    val photosUpdated: Boolean
) : RDState()
