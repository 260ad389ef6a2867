/*
 * Maps a QuantityInputMethod to a flat record whose integer type tag picks the variant, so it can
 * be stored as JSON text and rebuilt later; only Slider fills the three bounds.
 */
package serializable

import entity.support.tracker.QuantityInputMethod
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class QuantityInputMethodSerializable(
        val type: Int,
        val min: Double? = null,
        val max: Double? = null,
        val step: Double? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toQuantityInputMethod(): QuantityInputMethod {
        // Tag 0 gives Keyboard and tag 1 gives Slider; any other tag throws
        // IllegalArgumentException.
        return when (type) {
            0 -> QuantityInputMethod.Keyboard
            // Each !! throws if that bound is null, so a type 1 record needs min, max and step all
            // present.
            1 -> QuantityInputMethod.Slider(min!!, max!!, step!!)
            else -> throw(IllegalArgumentException("QuantityInputMethodSerializable toQuantityInputMethod with type $type"))
        }
    }
}

fun QuantityInputMethod.toSerializable(): QuantityInputMethodSerializable {
    return when (this) {
        is QuantityInputMethod.Keyboard -> QuantityInputMethodSerializable(type = 0)
        is QuantityInputMethod.Slider -> QuantityInputMethodSerializable(type = 1, min = min, max = max, step = step)
    }
}
