/*
 * Mirrors a whiteboard StrokeConfig as a kotlinx-serializable class that converts both ways,
 * mapping color through WhiteboardColorSerializable while width and dashPattern pass through
 * unchanged.
 */
package serializable

import entity.support.whiteboard.StrokeConfig
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StrokeConfigSerializable(
        val color: WhiteboardColorSerializable,
        val width: Double,
        val dashPattern: List<Double>? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toStrokeConfig(): StrokeConfig = StrokeConfig(
            color.toWhiteboardColor(),
            width,
            dashPattern
    )
}

fun StrokeConfig.toSerializable(): StrokeConfigSerializable = StrokeConfigSerializable(
        color.toSerializable(),
        width,
        dashPattern
)
