/*
 * Copies a Joda-Time Period into a plain data class of days, hours, minutes and seconds, and
 * flattens that into a string-keyed map.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.getDays_
import org.welvitra.diary.core.getHours_
import org.welvitra.diary.core.getMinutes_
import org.welvitra.diary.core.getSeconds_
import org.joda.time.Period

data class RDPeriod(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
)

/**
 * Each field comes from its own helper, so this function does no carrying between units.
 */
fun Period.toRD(): RDPeriod {
    return RDPeriod(
        days = this.getDays_(),
        hours = this.getHours_(),
        minutes = this.getMinutes_(),
        seconds = this.getSeconds_(),
    )
}

/**
 * Keys are the property names, as in every other render-data map.
 */
fun RDPeriod.toMap(): Map<String, Any?> = mapOf(
    "days" to days,
    "hours" to hours,
    "minutes" to minutes,
    "seconds" to seconds
)
