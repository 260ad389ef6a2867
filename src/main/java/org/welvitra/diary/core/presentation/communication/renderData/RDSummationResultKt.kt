/*
 * Converts a tracker SummationResult to its display form, picking the matching subclass and
 * converting the unit too.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.SummationResult

fun SummationResult.toRD() = when (this) {
    is SummationResult.Whole -> RDSummationResult.Whole(value, unit.toRD())
    is SummationResult.StartAndEnd -> RDSummationResult.StartAndEnd(startValue, endValue, unit.toRD())
}
