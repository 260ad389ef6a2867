/*
 * Render data for the tracking record screen; record is null when the view state has no
 * initialized UI.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITrackingRecord

data class RDViewTrackingRecordState(
    val record: RDUITrackingRecord?
) : RDState()
