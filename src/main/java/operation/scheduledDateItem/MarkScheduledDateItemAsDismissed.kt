/*
 * Sets a scheduled date item's state to Dismissed and saves it. The item is first looked up from
 * its identifier as a Maybe, and the save runs only when that lookup yields an item.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle

import component.factory.update

import entity.support.ScheduledDateItemIdentifier
import entity.support.calendarPin.CalendarItemState

import operation.SaveEntity
import operation.UpdateEntityResult

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MarkScheduledDateItemAsDismissed(val dateItem: ScheduledDateItemIdentifier, val repositories: Repositories) : Operation {
    fun run(): Maybe<UpdateEntityResult> {
        // If no item matches the identifier, the Maybe completes empty, nothing is saved and no
        // UpdateEntityResult is emitted.
        return GetScheduledDateItemFromIdentifier(dateItem, repositories).run()
                .flatMapSingle { itemDateItem ->
                    singleFromCoroutine {
                        // The saving call runs inside a coroutine that singleFromCoroutine turns
                        // into a Single, so flatMapSingle can chain it after the lookup.
                        SaveEntity(itemDateItem.update(repositories) {
                            state = CalendarItemState.Dismissed
                        }, repositories).run()
                    }
                }
    }
}
