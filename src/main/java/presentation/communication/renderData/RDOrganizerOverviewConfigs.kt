/*
 * Serializable render data holding three boolean flags for an organizer overview.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDOrganizerOverviewConfigs(
    val quickAccess: Boolean,
    val planner: Boolean,
    val journal: Boolean
)
