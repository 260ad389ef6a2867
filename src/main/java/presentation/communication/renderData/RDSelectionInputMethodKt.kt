/*
 * Maps a tracker SelectionInputMethod to the RDSelectionInputMethod singleton of the same kind,
 * with one branch per variant.
 */
@file:JvmName("RDSelectionInputMethodKt")

package presentation.communication.renderData

import entity.support.tracker.SelectionInputMethod

fun SelectionInputMethod.toRD(): RDSelectionInputMethod {
    return when(this){
        is SelectionInputMethod.Slider -> RDSelectionInputMethod.Slider
        is SelectionInputMethod.Dropdown -> RDSelectionInputMethod.Dropdown
    }
}
