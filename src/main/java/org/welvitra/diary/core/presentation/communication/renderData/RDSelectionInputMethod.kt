/*
 * Render-data choice of input control for a selection: dropdown or slider.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSelectionInputMethod {
    object Dropdown: RDSelectionInputMethod()
    object Slider: RDSelectionInputMethod()
}
