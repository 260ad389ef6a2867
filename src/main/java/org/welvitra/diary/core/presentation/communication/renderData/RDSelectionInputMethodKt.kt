/*
 * Maps each domain selection input method to the matching render-data singleton, one to one.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.SelectionInputMethod

fun SelectionInputMethod.toRD() = when (this) {
    is SelectionInputMethod.Slider -> RDSelectionInputMethod.Slider
    is SelectionInputMethod.Dropdown -> RDSelectionInputMethod.Dropdown
}
