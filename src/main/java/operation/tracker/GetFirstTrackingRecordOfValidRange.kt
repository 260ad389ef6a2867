/*
 * Finds, among a tracker's records from the starting date up to today, the oldest record of the
 * unbroken run of newest records that have the field active and satisfy the predicate. Records are
 * read newest first, page by page. The next page is fetched only when nothing is found and the
 * current page came back full.
 */
package operation.tracker

import data.repository.QuerySpec
import entity.TrackingRecord
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetFirstTrackingRecordOfValidRange(
    val tracker: String,
    val field: String,
    val repositories: Repositories,
    val startingDate: DateTimeDate,
    val predicate: (TrackingRecord) -> Boolean?
) : Operation {
    suspend fun run(): TrackingRecord? {
        return runRecursively()
    }

    // Pages back through the records; each further call moves the offset and widens the limit by 100
    private suspend fun runRecursively(offset: Long = 0L, limit: Long = 100L): TrackingRecord? {
        val querySpec = QuerySpec.trackingRecordsMayContainField(
            tracker = tracker,
            field = field,
            dateRangeInformation = DateRange.fromPastToTodaySafe(startingDate)
        ).copy(
            sort = SortOption.dateCreateDescending(),
            offset = offset,
            limit = limit
        )
        val trackingRecords = repositories.trackingRecords.query(querySpec)
        // A full page, such as 100 results for limit 100, means older records may remain.
        val shouldGoFurther = trackingRecords.size == limit.toInt()

        // Example: if the filtered records, newest first, pass, pass, then fail, the second is
        // returned; a null predicate result counts as failing.
        return trackingRecords.filter {
            it.hasActiveField(field)
        }.takeWhile { predicate(it) == true }.lastOrNull() ?: if (shouldGoFurther) runRecursively(offset + 100, limit + 100) else null
    }
}
