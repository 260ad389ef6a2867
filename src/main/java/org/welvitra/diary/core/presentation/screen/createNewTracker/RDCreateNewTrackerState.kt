/*
 * Render-data snapshot of the create-tracker state: templates as render trackers, data as
 * serialized strings.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITracker

data class RDCreateNewTrackerState(
    val templates: List<RDUITracker>,
    val data: List<String>,
    val toLaunchEditForTracker: String?,
): RDState()
