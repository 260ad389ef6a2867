/*
 * Converts date ranges between core and render forms, one end at a time.
 */
@file:JvmName("RDDateRangeKt")

package presentation.communication.renderData

import org.welvitra.diary.core.component.DateRange

fun DateRange.toRD() = RDDateRange(
        from = from.toRD(),
        to = to.toRD(),
        isOneDay = from == to
)

/**
 * isOneDay is not read back, so only the two ends rebuild the range.
 */
fun RDDateRange.toCore() = DateRange(
        from = from.toCore(),
        to = to.toCore()
)
