package presentation.communication.renderData

import entity.support.whiteboard.WhiteboardColor
import org.welvitra.diary.appcore.entity.support.Color

/**
 * Only the mode and the base color's hex value cross this boundary.
 */
fun WhiteboardColor.toRD(): RDWhiteboardColor = RDWhiteboardColor(
        mode,
        base.hexValue
)

fun RDWhiteboardColor.toCore(): WhiteboardColor = WhiteboardColor.ofModeAndColor(
        mode,
        Color.parse(hex)
)
