/*
 * Uses the ordinal, so reordering the enum entries changes these ints.
 */
package entity.support.dateScheduler

val ScheduledItemSource.intValue get() = ordinal
