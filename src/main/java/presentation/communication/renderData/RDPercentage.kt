/*
 * Serializable percentage that carries one value in two forms, a fraction and an integer.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
public data class RDPercentage(
    val base1Double: Double,
    val base100Int: Int,
)
