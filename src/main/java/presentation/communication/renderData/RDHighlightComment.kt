/*
 * Serializable render data pairing a body text item with its time.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDHighlightComment(
    val text: RDUIBodyItem.Text,
    val time: RDDateTime,
)
