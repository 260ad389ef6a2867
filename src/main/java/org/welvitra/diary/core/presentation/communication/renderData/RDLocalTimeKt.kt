/*
 * Copies a LocalTime's hour and minute into an RDLocalTime.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import support.LocalTime

fun LocalTime.toRD(): RDLocalTime = RDLocalTime(hourOfDay, minuteOfHour)
