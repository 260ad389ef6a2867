/*
 * Immutable render data for the screen. The rendering flags are inherited from RDState and are set
 * after construction.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIHabitRecord
import presentation.communication.renderData.RDUITracker

data class RDAddToDateState(
    val date: RDDateTimeDate,
    val habits: List<RDUIHabitRecord>,
    val trackers: List<RDUITracker>,
): RDState()
