/*
 * Maps a stored scheduled date item to its id string, as used in the empty-scheduler log message.
 */
package component.sync.migration

import entity.EntityStoringData
import entity.ScheduledDateItem

internal object ScheduledDateItemIdMapper : (EntityStoringData<ScheduledDateItem>) -> String {
    override fun invoke(it: EntityStoringData<ScheduledDateItem>): String {
        return it.id
    }
}
