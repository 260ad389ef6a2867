/*
 * Gives each calendar session source its stored integer, the ordinal.
 */
@file:JvmName("CalendarSessionSourceKt")

package entity.support.dateScheduler

val CalendarSessionSource.intValue get() = this.ordinal
