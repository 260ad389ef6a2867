/*
 * Stores a whiteboard background as a flat record that is ready for JSON: an integer kind plus
 * optional spacing and color text, which can be read back into a background.
 */
package serializable

import entity.support.whiteboard.WhiteboardBackground
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class WhiteboardBackgroundSerializable(
    val intValue: Int,
    val gridSize: Double? = null,
    val dotSpacing: Double? = null,
    val color: String? = null,
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toWhiteboardBackground(): WhiteboardBackground {
        val c = color?.let { Color.parse(it) }
        // Kind 0 is plain, 1 is grid and 2 is dots, and missing spacing becomes 20.0, so intValue
        // 1 alone yields a 20.0 grid; any other kind throws.
        return when (intValue) {
            0 -> WhiteboardBackground.Plain(color = c)
            1 -> WhiteboardBackground.Grid(gridSize = gridSize ?: 20.0, color = c)
            2 -> WhiteboardBackground.Dots(dotSpacing = dotSpacing ?: 20.0, color = c)
            else -> throw IllegalArgumentException("Unknown WhiteboardBackground intValue: $intValue")
        }
    }
}
