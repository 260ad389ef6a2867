/*
 * Copies year, month and day into RDDateTimeDate by position, so the argument order matters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.DateTimeDate

fun DateTimeDate.toRD(): RDDateTimeDate {
    return RDDateTimeDate(year, month, day)
}
