/*
 * Serializable render-data wrapper for a swatch, holding only its color.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDSwatch(
    val color: RDColor
)
