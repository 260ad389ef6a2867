/*
 * Converts a Joda-Time Period into RDPeriod render data.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.getDays_
import org.welvitra.diary.core.getHours_
import org.welvitra.diary.core.getMinutes_
import org.welvitra.diary.core.getSeconds_
import org.joda.time.Period

/**
 * Fills each field from the matching getDays_, getHours_, getMinutes_ or getSeconds_ call on this
 * period.
 */
fun Period.toRD() = RDPeriod(
        getDays_(),
        getHours_(),
        getMinutes_(),
        getSeconds_()
)
