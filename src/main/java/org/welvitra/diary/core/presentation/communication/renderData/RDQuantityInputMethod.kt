/*
 * Render-side quantity input: plain keyboard entry, or a slider with bounds and step.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDQuantityInputMethod {
    object Keyboard: RDQuantityInputMethod()
    data class Slider(
        val min: Double,
        val max: Double,
        val step: Double
    ): RDQuantityInputMethod()
}
