/*
 * Stores a whiteboard color as a mode number plus hex text, rebuilding the domain color from both
 * on demand.
 */
package serializable

import entity.support.whiteboard.WhiteboardColor
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color

@Serializable
data class WhiteboardColorSerializable(val mode: Int, val hex: String) {
    fun toWhiteboardColor(): WhiteboardColor =
        WhiteboardColor.ofModeAndColor(mode, Color.parse(hex))
}
