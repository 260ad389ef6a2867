/*
 * Lists at most five unarchived trackers as tracker widget rows, scoped by the optional container
 * when one is given.
 */
package operation.widget

import entity.Organizer
import entity.Tracker
import entity.support.Item
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem

class GetWidgetItemsForTrackers(
    container: Item<out Organizer>?,
    val repositories: Repositories
) : Operation {
    val container: Item<Organizer>? = container as Item<Organizer>?
    suspend fun run(): List<WidgetItem.Tracker> {
        // copy keeps the rest of the unarchived-tracker query and only sets limit to 5, which caps
        // the widget at five rows.
        val q: OldQuerySpec = QueryBuilder.unarchivedTrackers(container).copy(limit = 5)
        return repositories.trackers.queryDeprecated(q).map { tracker: Tracker ->
            WidgetItem.Tracker(tracker)
        }
    }
}
