/*
 * Converts a tracker QuantityInputMethod into its render-side counterpart.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.QuantityInputMethod

fun QuantityInputMethod.toRD(): RDQuantityInputMethod {
    return when (this) {
        is QuantityInputMethod.Keyboard -> RDQuantityInputMethod.Keyboard
        is QuantityInputMethod.Slider -> RDQuantityInputMethod.Slider(min, max, step)
    }
}
