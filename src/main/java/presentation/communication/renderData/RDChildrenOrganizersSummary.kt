/*
 * Serializable holder of six integer organizer counts, filled field for field from
 * ChildrenOrganizersSummary by toRD.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDChildrenOrganizersSummary(
    val projects: Int,
    val activities: Int,
    val labels: Int,
    val privateLabels: Int,
    val places: Int,
    val people: Int,
)
