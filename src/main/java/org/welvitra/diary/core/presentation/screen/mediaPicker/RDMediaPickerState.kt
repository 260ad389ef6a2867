/*
 * Holds the media picker's render data as an RDState: the recent-media view id, the picking flag,
 * the added files, the items still to add and an optional error.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDViewControllerId

data class RDMediaPickerState(
    val recentMediasViewId: RDViewControllerId,
    val pickingRecentMedias: Boolean,
    val addedMedias: List<RDUIJIFile>,
    val mediasToAdd: List<String>,
    val notifyError: String?
): RDState()
