/*
 * Converts pen settings between the domain PenConfig and a serializable form that stores the pen
 * type as its Int value and the color as its serializable counterpart. toSerializable and
 * toPenConfig map the same five fields in the same order, and stringify encodes the serializable
 * form through the shared JSON component.
 */
package serializable

import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.PenType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PenConfigSerializable(
        val penType: Int,
        val color: WhiteboardColorSerializable,
        val size: Double,
        val opacity: Double = 1.0,
        val nibAngle: Double? = null
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toPenConfig(): PenConfig {
        return PenConfig(PenType.fromIntValue(penType), color.toWhiteboardColor(), size, opacity, nibAngle)
    }
}

fun PenConfig.toSerializable(): PenConfigSerializable {
    return PenConfigSerializable(penType.intValue, color.toSerializable(), size, opacity, nibAngle)
}
