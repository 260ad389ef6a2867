/*
 * Serializable record of when a timer session started and its total time.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimerSessionTargetTimeSpentData(
    val startedTime: RDDateTime,
    val totalTime: RDTimeSpan,
)
