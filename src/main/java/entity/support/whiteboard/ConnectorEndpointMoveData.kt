/*
 * Pairs an element id with x and y deltas, so it describes a relative shift rather than a
 * position.
 */
package entity.support.whiteboard

data class ConnectorEndpointMoveData(
    val elementId: String,
    val deltaX: Double,
    val deltaY: Double,
)
