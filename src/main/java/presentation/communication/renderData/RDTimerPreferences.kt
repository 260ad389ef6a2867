/*
 * Serializable timer settings in which either duration may be absent.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimerPreferences(
    val executionTime: RDTimeSpan?,
    val breakTime: RDTimeSpan?,
)
