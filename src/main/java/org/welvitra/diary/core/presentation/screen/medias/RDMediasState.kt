/*
 * Render data for the media screen: the converted media items plus the loading flag, built on
 * RDState.
 */
package org.welvitra.diary.core.presentation.screen.medias

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIMediaWithInfo

data class RDMediasState (
        val medias: List<RDUIMediaWithInfo>,
        val loading: Boolean
): RDState()
