/*
 * Predicate that accepts a scheduled item only when it carries a non-null item.
 */
package component.sync.migration

import data.storingEntity.ScheduledDateItemStoringData

internal object ScheduledDateItemHasItem : (ScheduledDateItemStoringData) -> Boolean {
    override fun invoke(it: ScheduledDateItemStoringData): Boolean {
        return it.item != null
    }
}
