/*
 * Converts a DateTimeRange by converting its from and to dates separately.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.DateTimeRange

fun DateTimeRange.toRD() = RDDateTimeRange(
        from = this.from.toRD(),
        to = this.to.toRD()
)
