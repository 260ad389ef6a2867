/*
 * Render data for this screen, holding the media files to show alongside the fields it inherits
 * from RDState.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile

data class RDViewPlacesState(
        val medias: List<RDUIJIFile>
): RDState()
