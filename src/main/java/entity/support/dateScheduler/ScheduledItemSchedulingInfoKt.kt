/*
 * Promotes an Anticipated entry to Persisted.Auto, keeping its scheduler, date and item type.
 */
package entity.support.dateScheduler

fun ScheduledItemSchedulingInfo.Anticipated.toPersisted(): ScheduledItemSchedulingInfo.Persisted.Auto {
    return ScheduledItemSchedulingInfo.Persisted.Auto(
            scheduler, date, itemType)
}
