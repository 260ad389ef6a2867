/*
 * Maps a DateRange to RDDateRange.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.DateRange

fun DateRange.toRD(): RDDateRange {
    // isOneDay is true only when from equals to, compared before conversion.
    return RDDateRange(
            from = from.toRD(),
            to = to.toRD(),
            isOneDay = from == to
    )
}
