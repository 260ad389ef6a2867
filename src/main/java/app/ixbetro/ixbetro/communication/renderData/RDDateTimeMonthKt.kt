/*
 * Converts a DateTimeMonth to render data by converting only its first day.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.DateTimeMonth

fun DateTimeMonth.toRD() = RDDateTimeMonth(
        firstDate = this.firstDay.toRD()
)
