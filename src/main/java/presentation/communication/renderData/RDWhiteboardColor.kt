/*
 * Converts whiteboard colors to and from a serializable form of mode plus hex string.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.whiteboard.WhiteboardColor
import org.welvitra.diary.appcore.entity.support.Color

@Serializable
data class RDWhiteboardColor(
    val mode: Int,
    val hex: String,
)

/**
 * Only the base color's hex value is kept, alongside the mode.
 */
fun WhiteboardColor.toRD(): RDWhiteboardColor = RDWhiteboardColor(
        mode,
        base.hexValue
)

/**
 * The hex string is parsed back into a color before the mode and color are combined.
 */
fun RDWhiteboardColor.toCore(): WhiteboardColor = WhiteboardColor.ofModeAndColor(
        mode,
        Color.parse(hex)
)
