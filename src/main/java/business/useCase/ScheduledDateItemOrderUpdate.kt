/*
 * Writes the order captured at construction onto item data, mutating the given object in place.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

class ScheduledDateItemOrderUpdate(private val newOrder: Double): (ScheduledDateItemData) -> Unit {
    override fun invoke(data: ScheduledDateItemData) {
        data.order = newOrder
    }
}
