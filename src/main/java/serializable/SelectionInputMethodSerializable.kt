/*
 * Holds a selection input method as an integer code that can be written to JSON and turned back
 * into the method.
 */
package serializable

import entity.support.tracker.SelectionInputMethod

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SelectionInputMethodSerializable(val type: Int) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Only 0 and 1 are valid; any other code, for example 2, throws.
     */
    fun toSelectionInputMethod(): SelectionInputMethod = when (type) {
        0 -> SelectionInputMethod.Slider
        1 -> SelectionInputMethod.Dropdown
        else -> throw IllegalArgumentException("SelectionInputMethodSerializable toSelectionInputMethod with type $type")
    }
}
