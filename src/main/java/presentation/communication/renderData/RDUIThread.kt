/*
 * Sealed serializable RDUIOrganizer subtype that declares what every thread must supply: cover,
 * swatches, related item lists, an order value and a description.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIThread : RDUIOrganizer() {
    abstract val cover: RDUIJIFile
    abstract val swatches: RDSwatch
    abstract val areas: List<RDUIItem.Valid>
    abstract val descriptors: List<RDUIItem.Valid>
    abstract val parents: List<RDUIItem.Valid>
    abstract val order: Double
    abstract val description: String
}
