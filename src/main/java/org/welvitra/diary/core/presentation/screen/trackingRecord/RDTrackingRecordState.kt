/*
 * Render data for the tracking record screen, where record is null when no initialized UI exists.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITrackingRecord

data class RDTrackingRecordState(
    val record: RDUITrackingRecord?
) : RDState()
