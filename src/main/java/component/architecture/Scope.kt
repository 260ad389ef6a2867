/*
 * Describes which records a timeline query should cover and turns that into a QuerySpec. Each
 * property that is set adds one ANDed condition, and dateAscending picks the sort order on
 * creation date.
 */
package component.architecture

import business.data.search.OrganizerFilter
import business.data.search.toQueryCondition
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.repository.toEntityQueryCondition
import entity.support.TimelineRecordType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.isIOS
import org.welvitra.diary.core.data.repository.SortOption
import serializable.intValue

data class Scope(val name: String? = null, val filter: OrganizerFilter? = null, val range: DateRange? = null, val dateAscending: Boolean = false, val byIds: List<String>? = null) {

    /**
     * Null filter, range, type or byIds add no condition, and an empty byIds list is dropped like
     * null, so it never narrows results.
     */
    fun toTimelineQuerySpec(limit: Long = 60, type: TimelineRecordType? = null) = QuerySpec(
            QueryCondition.andList(listOfNotNull(
            byIds?.let { if (it.isEmpty()) null else it }?.let {
                // Ids are ORed on a field whose name depends on the platform: entityId on iOS and
                // id elsewhere.
                QueryCondition.orList(it.map { QueryCondition.equal(if (DI.environment.isIOS) "entityId" else "id", it) })
            },
            filter?.toEntityQueryCondition(),
            range?.toQueryCondition("dateCreatedNoTz"),
            type?.let { QueryCondition.equal("type", it.intValue) })),
            sort = if (dateAscending) SortOption.dateCreateAscending() else SortOption.dateCreateDescending(),
            limit = limit
    )
    
    /**
     * The range is narrowed only when present, so a null range stays null.
     */
    fun pastRangeOnly(): Scope {
        return copy(range = range?.pastDaysOnly())
    }
    
    fun futureRangeOnly(): Scope {
        return copy(range = range?.futureDaysOnly())
    }

    companion object {
        fun all() = Scope()
    }

}
