/*
 * Render-data slider stop, holding an id, a numeric order and a label.
 */
package presentation.communication.renderData

data class RDSliderStop(
        val id: String,
        val order: Double,
        val label: String
)
