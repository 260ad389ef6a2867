/*
 * Declares the serializable render-data shape that every journey variant supplies: linked item
 * lists, an optional cover and swatches, a description and a numeric sort order.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIJourney: RDUIOrganizer() {

    abstract val areas: List<RDUIItem.Valid>
    abstract val cover: RDUIJIFile?
    abstract val description: String
    abstract val descriptors: List<RDUIItem.Valid>
    abstract val order: Double
    abstract val parents: List<RDUIItem.Valid>
    abstract val swatches: RDSwatch?
}
