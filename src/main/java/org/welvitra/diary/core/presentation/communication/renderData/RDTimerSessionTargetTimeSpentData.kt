/*
 * Render-data pair of a start time and a total time span.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimerSessionTargetTimeSpentData(
    val startedTime: RDDateTime,
    val totalTime: RDTimeSpan
)
