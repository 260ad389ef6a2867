/*
 * Serializable rendering-side choice between slider and dropdown selection input.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDSelectionInputMethod{
    @Serializable
    object Slider: RDSelectionInputMethod()
    @Serializable
    object Dropdown: RDSelectionInputMethod()
}
