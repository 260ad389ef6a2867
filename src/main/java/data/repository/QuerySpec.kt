package data.repository

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption

import utils.NonEmptyList

/**
 * A query of a repository: the condition the items must meet (an empty And matches all), their
 * sort, and the page (offset, limit).
 */
data class QuerySpec(
    val condition: QueryCondition = QueryCondition.and(),
    val sort: SortOption = SortOption.dateCreateDescending(),
    val offset: Long = 0L,
    val limit: Long = LIMIT_DEFAULT
) {
    companion object {
        // max value of UInt
        const val LIMIT_DEFAULT = 4294967295L

        fun allItems(limit: Int? = null, sortOption: SortOption = SortOption.dateCreateDescending()): QuerySpec =
            QuerySpec(sort = sortOption, limit = limit?.toLong() ?: LIMIT_DEFAULT)

        fun allItems(sortBy: SortOption): QuerySpec = allItems(sortOption = sortBy)

        fun and(vararg conditions: QueryCondition): QuerySpec = QuerySpec(QueryCondition.andList(conditions.toList()))

        /**
         * The items with one of these ids; no id matches nothing.
         */
        fun byIds(ids: List<String>): QuerySpec {
            val idField = if (isApple(DI.environment)) "entityId" else "id"
            return QuerySpec(
                if (ids.isEmpty()) QueryCondition.isNull(idField)
                else QueryCondition.orList(ids.map { QueryCondition.equal(idField, it) })
            )
        }
    }
}

public fun OldQuerySpec.toNewQuerySpec() = QuerySpec(
    condition = this.toQueryCondition(),
    sort = sort,
    offset = offset,
    limit = limit
)

public fun QuerySpec.addAndCondition(newCondition: QueryCondition): QuerySpec {
    val list = listOf(newCondition)
    require(list.isNotEmpty()) { "List is empty" }
    // The list always has exactly one element, so this require cannot fail.
    return addAndConditions(NonEmptyList.of(list.first(), *list.drop(1).toTypedArray()))
}
public fun QuerySpec.addAndConditions(newConditions: NonEmptyList<QueryCondition>): QuerySpec =
    when {
        // A blank condition is replaced, not joined, so a single new condition is stored alone
        // rather than inside an And; otherwise the existing condition comes first.
        condition.isBlank() -> {
            if (newConditions.size == 1) this.copy(condition = newConditions.first())
            else this.copy(condition = QueryCondition.andList(newConditions))
        }
        else -> this.copy(condition = QueryCondition.andList(listOf(condition) + newConditions))
    }


inline fun QuerySpec.sorted(sort: SortOption): QuerySpec = copy(sort = sort)
