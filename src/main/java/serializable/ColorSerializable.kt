/*
 * Holds a color as a serializable string value, which converts to JSON text and back to a Color.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ColorSerializable(val value: String) {
    fun stringify(): String = JSON.stringify(ColorSerializable.serializer(), this)
    fun toColor(): Color = Color.parse(value)
}
