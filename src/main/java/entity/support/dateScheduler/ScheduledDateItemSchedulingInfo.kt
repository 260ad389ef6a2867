/*
 * Converts an anticipated scheduling info into a persisted automatic one, keeping its scheduler,
 * date and item type.
 */
package entity.support.dateScheduler

fun ScheduledDateItemSchedulingInfo.Anticipated.toPersisted() = ScheduledDateItemSchedulingInfo.Persisted.Auto(scheduler, date, itemType)
