/*
 * Copies a tracker summation element's field and factor unchanged into its render form.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.TrackerSummationElement

fun TrackerSummationElement.toRD() = RDTrackerSummationElement(
        field = field,
        factor = factor
)
