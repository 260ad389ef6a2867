/*
 * Groups the colour, width and optional dash pattern used to draw a whiteboard stroke.
 */
package entity.support.whiteboard

data class StrokeConfig(
    val color: WhiteboardColor,
    val width: Double,
    val dashPattern: List<Double>?
)
