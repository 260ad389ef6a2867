/*
 * Render data for the media viewer: an optional media list and optional configs items, plus a
 * start position.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewingMedia

data class RDMediasViewerState(
    val medias: List<RDViewingMedia>?,
    val startAt: Int,
    val configsItems: List<String>?
) : RDState()
