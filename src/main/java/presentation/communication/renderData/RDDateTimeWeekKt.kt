/*
 * Converts DateTimeWeek to and from its render-data form through its monday field.
 */
@file:JvmName("RDDateTimeWeekKt")

package presentation.communication.renderData

import component.DateTimeWeek

fun DateTimeWeek.toRD() = RDDateTimeWeek(monday.toRD())

fun RDDateTimeWeek.toCore() = DateTimeWeek(monday.toCore())
