/*
 * Builds a label from id and order, e.g. id a1, order 2.0 gives "a1 with order: 2.0".
 */
package business.useCase

import entity.ScheduledDateItem

object ScheduledDateItemOrderLabel: (ScheduledDateItem) -> String {
    override fun invoke(it: ScheduledDateItem): String {
        return it.id + " with order: " + it.order
    }
}
