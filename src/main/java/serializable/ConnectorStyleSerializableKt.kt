/*
 * Stores a connector style's intValue, the number that toConnectorStyle later reads back.
 */
package serializable

import entity.support.whiteboard.ConnectorStyle

fun ConnectorStyle.toSerializable(): ConnectorStyleSerializable = ConnectorStyleSerializable(
        intValue
)
