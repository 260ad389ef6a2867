/*
 * Finds the id of a tracker's record for one day: the stored record's id when a record exists,
 * otherwise an OfDate id built from the tracker id and the date.
 */
package operation.tracker

import entity.Tracker
import entity.support.ChildEntityId
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class GetTrackingRecordIdForTrackerForDate(val tracker: Tracker, val date: DateTimeDate, val repositories: Repositories): Operation {
    suspend fun run() : ChildEntityId {
        // Dates are matched by noTzMillis, and only the first match is used.
        val record = repositories.trackingRecords.firstDeprecated(OldQuerySpec(equalsTo = mapOf("tracker" to tracker.id, "date" to date.noTzMillis)))
        return if (record == null) ChildEntityId.OfDate(tracker.id, date) else ChildEntityId.Id(record.id)
    }
}
