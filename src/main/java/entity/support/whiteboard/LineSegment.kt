/*
 * Keeps a list of canvas points, in list order, under one segment id.
 */
package entity.support.whiteboard

data class LineSegment(
    val id: String,
    val points: List<CanvasPoint>,
)
