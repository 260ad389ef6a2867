package business.data.search

import data.repository.QueryCondition

/**
 * A filter that turns into a condition on the entity index; null means no condition.
 */
interface EntityIndexQueryConditionTrans {
    fun toEntityIndexQueryCondition(): QueryCondition?
}

/**
 * Marks the filters that have an entity-index form (OrganizerFilter).
 */
interface Transformable

/**
 * No filter gives no condition.
 */
fun EntityIndexQueryConditionTrans?.toEntityIndexQueryCondition(): QueryCondition? = this?.toEntityIndexQueryCondition()
