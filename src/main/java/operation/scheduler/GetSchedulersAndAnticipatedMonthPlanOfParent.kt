/*
 * Loads an organizer's schedulers, then, for each scheduler, asks GetScheduledItemsOfRange for the
 * month's planner items grouped by date and merges those per-scheduler maps with joinMaps. The
 * schedulers and the merged map are returned together as a pair.
 */
package operation.scheduler

import entity.Organizer
import entity.Scheduler
import entity.support.Item
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.joinMaps
import org.welvitra.diary.core.operation.Operation

class GetSchedulersAndAnticipatedMonthPlanOfParent(val parent: Item<out Organizer>, val month: DateTimeMonth, val repositories: Repositories): Operation {
    suspend fun run(): Pair<List<Scheduler>, Map<DateTimeDate, List<UIScheduledItem.Planner>>> {
        val schedulers = GetSchedulersOfOrganizer(parent, repositories).run()
        val anticipated = schedulers.map {
            // A new range operation is built for each scheduler over the same month.dateRange(),
            // with a predicate on isAnticipated.
            GetScheduledItemsOfRange(month.dateRange(), repositories).runForSchedulerUI(it.id) {
                it.isAnticipated
            }
        }.joinMaps()

        return schedulers to anticipated
    }
}
