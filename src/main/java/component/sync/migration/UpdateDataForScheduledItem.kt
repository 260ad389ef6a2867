/*
 * Wraps one scheduled date item as the sole entry in the scheduledDateItems list of a new
 * UpdateData.
 */
package component.sync.migration

import data.storingEntity.ScheduledDateItemStoringData

internal object UpdateDataForScheduledItem : (ScheduledDateItemStoringData) -> UpdateData {
    override fun invoke(it: ScheduledDateItemStoringData): UpdateData {
        return UpdateData(scheduledDateItems = mutableListOf(it))
    }

}
