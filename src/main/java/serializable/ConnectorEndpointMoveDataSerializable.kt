/*
 * Carries an element id and x and y move deltas in a JSON-serializable form and converts them
 * field for field into ConnectorEndpointMoveData.
 */
package serializable

import entity.support.whiteboard.ConnectorEndpointMoveData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ConnectorEndpointMoveDataSerializable(
        val elementId: String,
        val deltaX: Double,
        val deltaY: Double
) {
    /**
     * Encodes through the shared JSON instance, using the serializer generated for this class.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    fun toConnectorEndpointMoveData() = ConnectorEndpointMoveData(
            elementId = elementId,
            deltaX = deltaX,
            deltaY = deltaY
    )
}
