/*
 * Pen settings; opacity defaults to 1.0 and nibAngle to null.
 */
package entity.support.whiteboard

data class PenConfig(
    val penType: PenType,
    val color: WhiteboardColor,
    val size: Double,
    val opacity: Double = 1.0,
    val nibAngle: Double? = null
)
