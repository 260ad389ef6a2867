/*
 * Pairs an element id with x and y values instead of the deltas used for connector endpoint moves.
 */
package entity.support.whiteboard

data class ElementMoveData(
    val elementId: String,
    val x: Double,
    val y: Double,
)
