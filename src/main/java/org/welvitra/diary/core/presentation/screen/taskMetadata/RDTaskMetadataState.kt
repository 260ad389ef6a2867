package org.welvitra.diary.core.presentation.screen.taskMetadata

import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDTimeSpent
import org.welvitra.diary.core.presentation.communication.renderData.RDUIScheduledDateItem

/**
 * Every field is nullable, so renderers must handle null for each one.
 */
data class RDTaskMetadataState(
    val timeSpent: RDTimeSpent?,
    val sessionsCount: Int?,
    val sessions: List<RDUIScheduledDateItem.CalendarSession>?,
) : RDState()
