/*
 * Resolves the tracker a child entity id belongs to: a record id is looked up to reach its
 * tracker, while a date-based id names the tracker directly.
 */
package operation.tracker

import entity.Tracker
import entity.support.ChildEntityId
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getTrackingRecord
import org.welvitra.diary.core.operation.Operation

class GetTrackerOfChildEntityId(
    val child: ChildEntityId,
    val repositories: Repositories
) : Operation {
    suspend fun run(): Tracker? {
        return when (val c = child) {
            is ChildEntityId.Id -> repositories.getTrackingRecord(c.id)?.let {
                repositories.getTracker(it.tracker)
            }
            is ChildEntityId.OfDate -> repositories.getTracker(c.parent)
        }
    }
}
