/*
 * Serializable render form of quantity entry: plain keyboard input, or a slider with min, max and
 * step.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDQuantityInputMethod {
    @Serializable
    object Keyboard : RDQuantityInputMethod()

    @Serializable
    data class Slider(val min: Double, val max: Double, val step: Double) :
        RDQuantityInputMethod()
}
