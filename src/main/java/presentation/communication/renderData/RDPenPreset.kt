/*
 * Holds one pen setting; type and color mode stay raw integers.
 */
package presentation.communication.renderData

public data class RDPenPreset(
    val penType: Int,
    val colorMode: Int,
    val colorHex: String,
    val size: Double,
)
