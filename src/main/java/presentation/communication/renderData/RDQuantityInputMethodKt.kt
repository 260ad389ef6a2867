/*
 * Maps a tracker's quantity input method onto its render-data variant, copying slider min, max and
 * step unchanged.
 */
package presentation.communication.renderData

import entity.support.tracker.QuantityInputMethod

fun QuantityInputMethod.toRD(): RDQuantityInputMethod =
    when (this) {
        is QuantityInputMethod.Keyboard -> RDQuantityInputMethod.Keyboard
        is QuantityInputMethod.Slider -> RDQuantityInputMethod.Slider(min, max, step)
    }
