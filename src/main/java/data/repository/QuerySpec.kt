package data.repository

import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption

import utils.NonEmptyList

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
