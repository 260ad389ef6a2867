/*
 * Copies a klock DateTimeSpan's month-to-second fields into a serializable span record.
 */
@file:JvmName("RDDateTimeSpanKt")

package presentation.communication.renderData

import com.soywiz.klock.DateTimeSpan

fun DateTimeSpan.toRD(): RDDateTimeSpan =
        RDDateTimeSpan(months, days, hours, minutes, seconds)
