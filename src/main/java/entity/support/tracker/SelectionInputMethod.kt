/*
 * Sets whether a selection is made from a dropdown or on a slider.
 */
package entity.support.tracker

sealed class SelectionInputMethod {
    object Dropdown : SelectionInputMethod()
    object Slider : SelectionInputMethod()
}
