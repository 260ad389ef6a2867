/*
 * Reports whether a reorder has anything to save; an empty list yields false.
 */
package business.useCase

import entity.ScheduledDateItem

internal class ReorderHasItemsToSave(private val toSave: List<ScheduledDateItem>) : () -> Boolean {
    override fun invoke(): Boolean {
        return toSave.isNotEmpty()
    }

}
