package operation.sync

import entity.KeyPlannerItem

/**
 * Accepts any KeyPlannerItem; null and other types yield false.
 */
object SyncExternalCalendarItemsToSchedulerReconcileMissingItemsFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = p1 is KeyPlannerItem
}
