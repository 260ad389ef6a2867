/*
 * Sets how a quantity is entered: by keyboard, or by a slider with a min, max and step.
 */
package entity.support.tracker

sealed class QuantityInputMethod {
    object Keyboard : QuantityInputMethod()
    data class Slider(val min: Double, val max: Double, val step: Double) : QuantityInputMethod()
}
