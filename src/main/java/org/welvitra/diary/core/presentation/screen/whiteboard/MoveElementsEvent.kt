/*
 * Serializable whiteboard event that batches several element moves, plus optional connector
 * endpoint moves, into a single message.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable
import serializable.ConnectorEndpointMoveDataSerializable
import serializable.ElementMoveDataSerializable

/**
 * Both trailing fields have defaults, so serialized input that omits them still decodes.
 */
@Serializable
data class MoveElementsEvent(
    val moves: List<ElementMoveDataSerializable>,
    val connectorEndpointMoves: List<ConnectorEndpointMoveDataSerializable> = emptyList(),
    val suppressUndoCommand: Boolean = false,
) : WhiteboardEvent()
