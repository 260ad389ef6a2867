/*
 * Encodes each SelectionInputMethod as its integer code, the inverse of toSelectionInputMethod.
 */
package serializable

import entity.support.tracker.SelectionInputMethod

fun SelectionInputMethod.toSerializable(): SelectionInputMethodSerializable = when (this) {
    is SelectionInputMethod.Slider -> SelectionInputMethodSerializable(0)
    is SelectionInputMethod.Dropdown -> SelectionInputMethodSerializable(1)
}
