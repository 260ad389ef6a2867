/*
 * Maps TimeOfDayRange to its render form and back by converting start and span each way.
 */
@file:JvmName("RDTimeOfDayRangeKt")

package presentation.communication.renderData

import entity.support.TimeOfDayRange

fun TimeOfDayRange.toRD(): RDTimeOfDayRange {
    return RDTimeOfDayRange(start.toRD(), span.toRD())
}

fun RDTimeOfDayRange.toCore(): TimeOfDayRange {
    return TimeOfDayRange(start.toCore(), span.toCore())
}
