/*
 * Holds a connector style as a plain integer, which stringify encodes to JSON and toConnectorStyle
 * turns back into a style.
 */
package serializable

import entity.support.whiteboard.ConnectorStyle
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ConnectorStyleSerializable(
        val intValue: Int
) {
    fun stringify(): String  = JSON.stringify(serializer(), this)

    /**
     * Reverses ConnectorStyle.toSerializable by looking the stored integer up through
     * fromIntValue.
     */
    fun toConnectorStyle(): ConnectorStyle  = ConnectorStyle.fromIntValue(intValue)
}
