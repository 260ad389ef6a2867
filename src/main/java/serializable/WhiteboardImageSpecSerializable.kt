/*
 * Mirrors a whiteboard image spec as a kotlinx-serializable record that can be written to JSON
 * text or mapped field for field back to the domain spec.
 */
package serializable

import entity.support.whiteboard.WhiteboardImageSpec
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * When aspectRatio is absent from decoded input, it defaults to null.
 */
@Serializable
data class WhiteboardImageSpecSerializable(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val mediaId: String,
    val aspectRatio: Double? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toWhiteboardImageSpec() = WhiteboardImageSpec(
        x = x,
        y = y,
        width = width,
        height = height,
        mediaId = mediaId,
        aspectRatio = aspectRatio
    )
}
