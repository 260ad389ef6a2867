/*
 * Copies an ElementMoveData's id and coordinates into its serializable form.
 */
package serializable

import entity.support.whiteboard.ElementMoveData

fun ElementMoveData.toSerializable(): ElementMoveDataSerializable {
    return ElementMoveDataSerializable(elementId, x, y)
}
