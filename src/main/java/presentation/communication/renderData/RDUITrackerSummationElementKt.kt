/*
 * Converts an entity summation element to render data; a converted field that is not a quantity
 * field throws ClassCastException.
 */
package presentation.communication.renderData

import entity.support.UITrackerSummationElement

fun UITrackerSummationElement.toRD(): RDUITrackerSummationElement {
    return RDUITrackerSummationElement(
        field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        factor = factor
    )
}
