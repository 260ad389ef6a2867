/*
 * Serializable render-data path holding the ordered list of section items.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUISectionPath(
        val sections: List<RDUIItem>
)
