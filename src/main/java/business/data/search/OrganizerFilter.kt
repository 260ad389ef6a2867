/*
 * Describes which organizers an entity must carry, either all of a list (And) or any of it (Or),
 * and turns that into QueryConditions on the organizers index field or checks it in memory against
 * an organizer list. The suspend extensions widen a filter before use. Each organizer is expanded
 * into its children from GetAllChildrenOfOrganizerOperation plus itself, and the result is one
 * QueryCondition, a new filter, or a list of Or terms. These expansions query the repositories
 * once per organizer, so they need a Repositories instance and a coroutine.
 */
package business.data.search

import entity.Organizer
import entity.support.Item
import data.repository.QueryCondition
import entity.Organizable
import entity.toItem
import entity.support.UIItem
import entity.support.asItems
import operation.organizing.GetAllChildrenOfOrganizerOperation
import org.welvitra.diary.core.data.Repositories

/**
 * Both variants reject an empty list at construction, so an instance always names at least one
 * organizer.
 */
sealed class OrganizerFilter: EntityIndexQueryConditionTrans, Transformable {
    abstract val organizers: List<Item<Organizer>>
    data class And (override val organizers: List<Item<Organizer>>): OrganizerFilter() {
        init {
            require(organizers.isNotEmpty())
        }

        // Every listed organizer has to match. An empty list is passed straight to andList.
        override fun toEntityIndexQueryCondition(): QueryCondition? = QueryCondition.andList(
            organizers.map { QueryCondition.contain("organizers", it.asString(), false) }
        )
    }
    data class Or (override val organizers: List<Item<Organizer>>): OrganizerFilter() {
        init {
            require(organizers.isNotEmpty())
        }

        /**
         * Matching any one listed organizer is enough.
         */
        override fun toEntityIndexQueryCondition(): QueryCondition? = QueryCondition.orList(
            organizers.map { QueryCondition.contain("organizers", it.asString(), false) }
        )
    }

    companion object {
        /**
         * Returns null instead of constructing with no arguments, which would throw from the init
         * require; checkFilter and the expansion functions treat null as no filter.
         */
        fun and(vararg organizers: Item<Organizer>): OrganizerFilter? {
            return if (organizers.isEmpty()) null else And(organizers.toList())
        }

        fun or(vararg organizers: Item<Organizer>): OrganizerFilter? {
            return if (organizers.isEmpty()) null else Or(organizers.toList())
        }
    }

    /**
     * organizers is the index field that both variants query: the index stores each organizer's
     * Item.asString() there.
     */
}

fun Item<Organizer>.toOrganizerFilter() = OrganizerFilter.And(listOf(this))

/**
 * A null filter accepts everything. And passes when every filter organizer is in this list, Or
 * when at least one is: for [A, C], And(A, B) gives false and Or(A, B) gives true. Membership uses
 * List.contains, so Item equality decides a match.
 */
fun List<Item<Organizer>>.checkFilter(filter: OrganizerFilter?): Boolean {
    if (filter == null) return true
    return when (filter) {
        is OrganizerFilter.And -> {
            if (filter.organizers.isEmpty()) true
            else {
                var result = true
                filter.organizers.forEach {
                    if (this.contains(it)) {
                    } else {
                        result = false
                        return@forEach
                    }
                }
                result
            }
        }
        is OrganizerFilter.Or -> {
            if (filter.organizers.isEmpty()) false else {
                var result = false
                filter.organizers.forEach {
                    if (this.contains(it)) {
                        result = true
                        return@forEach
                    }
                }
                result
            }
        }
    }
}

fun OrganizerFilter.checkValid(organizers: List<Item<Organizer>>): Boolean = organizers.checkFilter(this)

/**
 * UI items are converted with asItems first so the same Item comparison applies.
 */
fun OrganizerFilter.checkValid1(organizers: List<UIItem<Organizer>>): Boolean = organizers.asItems().checkFilter(this)

fun Organizable.checkFilter(filter: OrganizerFilter?): Boolean = this.organizers.checkFilter(filter)

suspend fun OrganizerFilter?.toIncludeImplicitQueryCondition(repositories: Repositories): QueryCondition? {
    if (this == null) {
        return null
    } else {
        // Each organizer becomes a group of its children followed by itself, e.g. A with children
        // A1, A2 gives [A1, A2, A].
        val organizerArrays = organizers.map { organizerItem ->
            val childrenIds = GetAllChildrenOfOrganizerOperation(organizerItem, repositories).run(1).map { it.toItem<Organizer>() }
            childrenIds + organizerItem
        }
        return when (this) {
            // every organizer group must match, any member of a group is enough
            is OrganizerFilter.And -> QueryCondition.andList(organizerArrays.mapNotNull { organizers ->
                val filter: OrganizerFilter? = OrganizerFilter.Or(organizers)
                filter.toEntityIndexQueryCondition()
            })
            is OrganizerFilter.Or -> {
                // Or needs only one match, so all groups merge into one Or list; distinct drops
                // organizers reached from more than one group.
                val filter: OrganizerFilter? = OrganizerFilter.Or(organizerArrays.flatten().distinct())
                filter.toEntityIndexQueryCondition()
            }
        }
    }
}

/** Add all children of organizers to a new organizer */
suspend fun OrganizerFilter?.toIncludeImplicitOrganizers(repositories: Repositories): OrganizerFilter? {
    if (this == null) {
        return null
    } else {
        return when (this) {
            is OrganizerFilter.And -> {
                // Only a single-organizer And can be rewritten as one Or without changing its
                // meaning; with several organizers the filter is returned unexpanded.
                if (organizers.size != 1) this else {
                    val item = organizers.first()
                    val childrenIds = GetAllChildrenOfOrganizerOperation(item, repositories).run(1).map { it.toItem<Organizer>() }
                    // And(A) with children A1, A2 becomes Or(A1, A2, A).
                    OrganizerFilter.Or(organizers = childrenIds + item)
                }

            }
            is OrganizerFilter.Or -> {
                val organizerArrays = organizers.map { organizerItem ->
                    val childrenIds = GetAllChildrenOfOrganizerOperation(organizerItem, repositories).run(1).map { it.toItem<Organizer>() }
                    childrenIds + organizerItem
                }
                OrganizerFilter.Or(organizerArrays.flatten().distinct())
            }
        }
    }
}

/** Add all children of organizers to a new organizer, then break the filter into a list of filter */
suspend fun OrganizerFilter?.toIncludeImplicitCheckTerms(repositories: Repositories): List<OrganizerFilter> {
    suspend fun expand(item: Item<Organizer>): List<Item<Organizer>> {
        val childrenIds = GetAllChildrenOfOrganizerOperation(item, repositories).run(1).map { it.toItem<Organizer>() }
        return childrenIds + item
    }
    // No filter yields no terms.
    if (this == null) {
        return emptyList()
    } else {
        return when (this) {
            is OrganizerFilter.And -> {
                // And(A, B) gives one Or term per organizer, [Or(A1, A2, A), Or(B's children, B)],
                // which keeps the all-of grouping that a single Or cannot express.
                organizers.map { organizerItem -> OrganizerFilter.Or(expand(organizerItem)) }
            }
            is OrganizerFilter.Or -> {
                val organizers = organizers.flatMap { expand(it) }.distinct()
                listOf(OrganizerFilter.Or(organizers))
            }
        }
    }
}
