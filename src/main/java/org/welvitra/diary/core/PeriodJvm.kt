package org.welvitra.diary.core

import org.joda.time.Period

/**
 * JVM forms of the period field readers the shared code calls (the render data of a Period).
 */
fun Period.getDays_(): Int = days

fun Period.getHours_(): Int = hours

fun Period.getMinutes_(): Int = minutes

fun Period.getSeconds_(): Int = seconds
