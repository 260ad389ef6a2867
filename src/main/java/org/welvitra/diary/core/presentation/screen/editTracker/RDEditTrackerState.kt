/*
 * Render-data snapshot of the edit-tracker screen. The tracker and data fields are null when the
 * state holds no persisted value, and the reminders are already in render form.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIDateScheduler
import presentation.communication.renderData.RDUITracker

data class RDEditTrackerState(
        val tracker: RDUITracker?,
        val data: String?,
        val isNew: Boolean,
        val dataModifiedElsewhere: Boolean,
        val openTracker: Boolean,
        val reminders: List<RDUIDateScheduler>
) : RDState() {

}
