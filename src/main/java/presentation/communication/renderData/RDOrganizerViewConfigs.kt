/*
 * Serializable render data for organizer view settings, whose overview may be null.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDOrganizerViewConfigs(
    val dashboard: Boolean,
    val overview: RDOrganizerOverviewConfigs?
)
