/*
 * Narrows a stored scheduled date item to ScheduledDateItemStoringData by a cast. Any other
 * implementation throws ClassCastException.
 */
package component.sync.migration

import data.storingEntity.ScheduledDateItemStoringData
import entity.EntityStoringData
import entity.ScheduledDateItem

internal object ScheduledDateItemToStoringData: (EntityStoringData<ScheduledDateItem>) -> ScheduledDateItemStoringData {
    override fun invoke(it: EntityStoringData<ScheduledDateItem>): ScheduledDateItemStoringData {
        return it as ScheduledDateItemStoringData
    }

}
