/*
 * Concatenates a list of item lists into one list, keeping inner and outer order.
 */
package business.useCase

import entity.ScheduledDateItem

internal object FlattenItems: (List<List<ScheduledDateItem>>) -> List<ScheduledDateItem> {
    override fun invoke(p1: List<List<ScheduledDateItem>>): List<ScheduledDateItem> {
        return p1.flatten()
    }
}
