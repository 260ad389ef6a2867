/*
 * Returns all records of one tracker stored under the given day's noTzMillis value. The list is
 * empty when the tracker has no record that day.
 */
package operation.tracker

import entity.TrackingRecord
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class GetTrackingRecordOfDate(val tracker: String, val date: DateTimeDate, val repositories: Repositories): Operation {
    suspend fun run() : List<TrackingRecord> {

            return repositories.trackingRecords.queryDeprecated(OldQuerySpec(equalsTo = mapOf("tracker" to tracker, "date" to date.noTzMillis)))

            }
}
