/*
 * Serializable render data for section info: converted field infos plus an archived flag.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITrackingSectionInfo(
    val id: String,
    val title: String,
    val fields: List<RDUITrackingFieldInfo>,
    val archived: Boolean
)
