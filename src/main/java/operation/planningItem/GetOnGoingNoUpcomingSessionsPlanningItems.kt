/*
 * Lists the on-due planning items of an optional organizer that have no in-effect, on-due
 * scheduled sessions, converted to UI models. Planning items are queried first, then each one
 * triggers its own scheduled-date-item query, and the remaining items are mapped to UIPlanningItem
 * through the same repositories.
 */
package operation.planningItem

import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.Single

import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.ui.UIPlanningItem
import entity.support.ui.toUIPlanningItem

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

class GetOnGoingNoUpcomingSessionsPlanningItems(
        val container: Item<Organizer>?,
        val repositories: Repositories
): Operation {

    /**
     * The result has no entry for a planning item whose session query returned any row, because
     * the filter leaves that item's Maybe without a value.
     */
    fun run(): Single<List<UIPlanningItem>> {
        // The container, possibly null, goes to the query builder unchanged.
        return repositories.planningItems
                .query(QueryBuilder.onDuePlanningItems(container))
                .flatMap { onDuePlanningItems ->
                    // keep only planning items that have no in-effect, on-due scheduled sessions
                    onDuePlanningItems.flatMapMaybeEach { planningItem ->
                        repositories.scheduledDateItems
                                .query(QueryBuilder.scheduledDateItemsOfPlanningItem(planningItem.id, CalendarItemState.InEffect, CompletableItemState.OnDue))
                                .filter { it.isEmpty() }
                                .map { planningItem }
                    }
                }
                .flatMap { it.flatMapMaybeEach { planningItem -> planningItem.toUIPlanningItem(repositories, false) } }
    }
}
