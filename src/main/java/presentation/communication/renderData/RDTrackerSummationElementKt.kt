/*
 * Copies a summation element's field and factor unchanged into its render-data counterpart.
 */
@file:JvmName("RDTrackerSummationElementKt")

package presentation.communication.renderData

import entity.support.tracker.TrackerSummationElement

fun TrackerSummationElement.toRD(): RDTrackerSummationElement {
    return RDTrackerSummationElement(
        field = field,
        factor = factor
    )
}
