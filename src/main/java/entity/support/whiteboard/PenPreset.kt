/*
 * Holds pen type, color and size only, without PenConfig's opacity and nibAngle.
 */
package entity.support.whiteboard

data class PenPreset(
    val penType: PenType,
    val color: WhiteboardColor,
    val size: Double
)
