/*
 * Render data for the task metadata screen. Time spent, session count and sessions are all
 * nullable, and the shared render flags are inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimeSpent
import org.welvitra.diary.core.presentation.communication.renderData.RDUIScheduledDateItem

data class RDTaskMetadataState(
    val timeSpent: RDTimeSpent?,
    val sessionsCount: Int?,
    val sessions: List<RDUIScheduledDateItem.CalendarSession>?,
) : RDState()
