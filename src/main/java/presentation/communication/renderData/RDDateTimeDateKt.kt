/*
 * Converts core dates to and from the serializable form, field by field.
 */
@file:JvmName("RDDateTimeDateKt")

package presentation.communication.renderData

import org.welvitra.diary.core.component.DateTimeDate

fun DateTimeDate.toRD(): RDDateTimeDate {
    return RDDateTimeDate(year, month, day)
}

fun RDDateTimeDate.toCore(): DateTimeDate {
    // The core constructor takes day first, so the order is reversed here.
    return DateTimeDate(day, month, year)
}
