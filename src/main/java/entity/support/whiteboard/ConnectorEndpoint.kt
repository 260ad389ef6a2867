/*
 * A connector end is either a free x/y point or an anchor on an element, optionally naming a node
 * id.
 */
package entity.support.whiteboard

sealed class ConnectorEndpoint {
    data class Point(val x: Double, val y: Double) : ConnectorEndpoint()
    data class Element(val elementId: String, val anchor: AnchorPoint, val nodeId: String? = null) : ConnectorEndpoint()
}
