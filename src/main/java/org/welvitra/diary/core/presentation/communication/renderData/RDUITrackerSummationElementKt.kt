/*
 * Converts a summation element to render data, keeping its factor unchanged.
 */
@file:JvmName("RDUITrackerSummationElementKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackerSummationElement
import entity.support.UITrackingFieldInfo

fun UITrackerSummationElement.toRD(): RDUITrackerSummationElement {
    // The as cast throws ClassCastException when the converted field is not a valid quantity.
    return RDUITrackerSummationElement(
        field = (field as UITrackingFieldInfo<*>).toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        factor = factor
    )
}
