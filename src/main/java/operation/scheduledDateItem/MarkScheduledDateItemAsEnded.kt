/*
 * Marks the scheduled date item found for a child entity id as Done and saves it.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle

import component.factory.update

import entity.support.ChildEntityId
import entity.support.calendarPin.CalendarItemState

import operation.SaveEntity
import operation.UpdateEntityResult
import operation.dateScheduler.GetScheduledDateItemFromChildEntityId

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MarkScheduledDateItemAsEnded(val dateItem: ChildEntityId, val repositories: Repositories): Operation {
    /**
     * No fallback is given here, so if the lookup finds nothing, the Maybe completes empty and
     * nothing is saved.
     */
    fun run(): Maybe<UpdateEntityResult> {
        // The state is assigned CalendarItemState.Done wrapped by ensurePersisted, rather than
        // derived from the item's current state.
        return GetScheduledDateItemFromChildEntityId(dateItem, repositories)
                .run()
                .flatMapSingle { scheduledDateItem ->
                    singleFromCoroutine { SaveEntity(scheduledDateItem.update(repositories) { state = ensurePersisted(CalendarItemState.Done) }, repositories).run() }
                }
    }
}
