/*
 * Saves a tracker and reports that single entity as the one updated.
 */
package operation.tracker

import entity.Tracker
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveTracker(val tracker: Tracker,
                  val repositories: Repositories): Operation {
    suspend fun run() : UpdateEntityResult {
        repositories.trackers.save(tracker)
        return UpdateEntityResult(tracker)
    }
}
