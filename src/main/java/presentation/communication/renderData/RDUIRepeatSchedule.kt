/*
 * Serializable render-data form of a repeat schedule: repeats, exceptions and end policy.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIRepeatSchedule(
    val repeats: List<RDUIRepeat>,
    val exceptions: List<RDUIRepeatException>,
    val endPolicy: RDEndPolicy
)
