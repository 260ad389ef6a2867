/*
 * Serializable render data for the others category: an active count and preview strings.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDOrganizerOthersCategory(
    val activeCount: Int,
    val preview: List<String>
)
