/*
 * Converts core months to serializable month records and back again.
 */
@file:JvmName("RDDateTimeMonthKt")

package presentation.communication.renderData

import org.welvitra.diary.core.component.DateTimeMonth

fun DateTimeMonth.toRD() = RDDateTimeMonth(firstDay.toRD(), daysTotal)

/**
 * Only firstDate is passed back, so daysTotal is dropped here.
 */
fun RDDateTimeMonth.toCore() = DateTimeMonth(firstDate.toCore())
