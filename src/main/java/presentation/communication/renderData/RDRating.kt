/*
 * Serializable rating for rendering, holding only the rating's base10Value.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDRating(val base10Value: Double)
