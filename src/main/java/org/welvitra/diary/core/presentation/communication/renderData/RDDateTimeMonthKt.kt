/*
 * Converts firstDay and copies daysTotal into RDDateTimeMonth.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.DateTimeMonth

fun DateTimeMonth.toRD(): RDDateTimeMonth {
    return RDDateTimeMonth(firstDay.toRD(), daysTotal)
}
