/*
 * Maps a connector endpoint move to its serializable form, passing elementId, deltaX and deltaY by
 * position, so their order must match the constructor.
 */
package serializable

import entity.support.whiteboard.ConnectorEndpointMoveData

fun ConnectorEndpointMoveData.toSerializable(): ConnectorEndpointMoveDataSerializable = ConnectorEndpointMoveDataSerializable(
        elementId, deltaX, deltaY
)
