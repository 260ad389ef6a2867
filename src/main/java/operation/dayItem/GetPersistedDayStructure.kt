/*
 * Reads the stored day structures for a date range and returns them keyed by date.
 * runForDayItemsOfRange queries day items by their stored date field, keeps only the
 * DayItem.Structure ones, re-saves those whose own date lies outside the range, and drops them
 * from the result. runForRange and runForDate narrow that map down to the DayStructure values.
 */
package operation.dayItem

import business.data.search.toQueryCondition

import data.repository.QuerySpec

import entity.DayItem
import entity.support.DayStructure

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class GetPersistedDayStructure(
    val repositories: Repositories
): Operation {

    suspend fun runForRange(range: DateRange): Map<DateTimeDate, DayStructure> {
        return runForDayItemsOfRange(range).mapValues {
            it.value.dayStructure
        }
    }

    suspend fun runForDate(date: DateTimeDate): DayStructure? {
        val range = DateRange.oneDay(date)
        // A one-day range yields at most one key, so firstOrNull returns that day's structure, or
        // null when no structure item was found.
        return runForRange(range).values.firstOrNull()
    }

    suspend fun runForDayItemsOfRange(range: DateRange): Map<DateTimeDate, DayItem.Structure> {
        val dayItems = repositories.dayItems
            .query(
                QuerySpec.and(range.toQueryCondition("date"))
            )
            .filterIsInstance<DayItem.Structure>()
        // The query matches on the stored "date" field, but the filter checks each entity's own
        // date, so a record can be returned here and still fail this check.
        val wrongDate = dayItems
            .filterNot { range.checkIncluded(it.date) }
        if (wrongDate.isNotEmpty()) {
            loge { "Fixing ${wrongDate.size} DayItem.Structure with wrong stored date: ${wrongDate.map { it.id }}" }
            repositories.dayItems.save(wrongDate)
        }
        // associateBy keeps the last item when two structures share a date, so the map holds at
        // most one entry per day.
        return dayItems
            .filter { range.checkIncluded(it.date) }
            .associateBy { it.date }
    }
}
