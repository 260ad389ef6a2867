/*
 * Render-data repeat-schedule state: a nullable RDUIRepeatSchedule plus the fields inherited from
 * RDState.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIRepeatSchedule

data class RDRepeatScheduleState(
        val ui: RDUIRepeatSchedule?
): RDState()
