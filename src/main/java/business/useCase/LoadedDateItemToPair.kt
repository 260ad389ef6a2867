/*
 * Pairs a loaded UI item with the data form of the scheduled item given at construction, producing
 * the pair LoadSuccessMapper expects; toData runs on each call.
 */
package business.useCase

import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.entityData.toData
import entity.support.ui.UIScheduledDateItem

class LoadedDateItemToPair(private val dateItem: ScheduledDateItem): (UIScheduledDateItem) -> Pair<UIScheduledDateItem, ScheduledDateItemData> {
    override fun invoke(it: UIScheduledDateItem): Pair<UIScheduledDateItem, ScheduledDateItemData> {
        return it to dateItem.toData()
    }
}
