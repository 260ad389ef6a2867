/*
 * Flattens a whiteboard element snapshot into a serializable record whose data field holds the
 * whole snapshot as a string.
 */
package presentation.communication.renderData

import entity.support.snapshot.WhiteboardElementSnapshot
import entity.support.snapshot.elementTypeIntValue
import kotlinx.serialization.Serializable
import serializable.toSerializable

@Serializable
data class RDWhiteboardElementSnapshot(
        val id: String,
        val elementType: Int,
        val order: Double,
        val data: String
)

/**
 * The element type is sent as its integer value, not as the snapshot's own type.
 */
fun WhiteboardElementSnapshot.toRD(): RDWhiteboardElementSnapshot = RDWhiteboardElementSnapshot(
        id,
        elementTypeIntValue,
        order,
        this.toSerializable().stringify()
)
