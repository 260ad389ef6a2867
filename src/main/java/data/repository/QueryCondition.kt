/*
 * Builds a tree of query conditions: And and Or groups nest conditions, and single conditions test
 * one named field against a value, null or a substring. Companion factories shorten construction,
 * and the top-level extensions turn an OldQuerySpec, an OrganizerFilter, priority lists, block
 * filters and objective types into such trees. Comparison values are checked as primitive when
 * each condition is built, so a bad value fails at construction. Nothing here evaluates a
 * condition.
 */
package data.repository

import serializable.intValue
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.modelType

import utils.isPrimitive
import business.data.search.OrganizerFilter
import component.BlockFilter
import entity.support.Priority
import entity.support.intValue
import entity.support.objective.ObjectiveType
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.repository.OldQuerySpec
import serializable.getIntValue
import serializable.toSerializable
import utils.NonEmptyList

sealed class QueryCondition {
    /**
     * The conditions list may be empty; isBlank reports that case.
     */
    sealed class Group(open val conditions: List<QueryCondition>): QueryCondition() {
        data class And(override val conditions: List<QueryCondition>): Group(conditions)
        data class Or(override val conditions: List<QueryCondition>): Group(conditions)
    }

    sealed class Single(open val field: String): QueryCondition() {
        /**
         * Matching is case-insensitive unless caseInsensitive is passed as false.
         */
        data class Contain(override val field: String, val value: String, val caseInsensitive: Boolean = true): Single(field)
        data class Equal(override val field: String, val value: Any): Single(field) {
            init {
                // require throws IllegalArgumentException for a non-primitive value, so the
                // condition is never created.
                require(value.isPrimitive())
            }
        }
        data class NotEqual(override val field: String, val value: Any): Single(field) {
            init {
                require(value.isPrimitive())
            }
        }
        data class GreaterThan(override val field: String, val value: Any): Single(field) {
            init {
                require(value.isPrimitive())
            }
        }
        data class LessThan(override val field: String, val value: Any): Single(field) {
            init {
                require(value.isPrimitive())
            }
        }
        data class IsNull(override val field: String): Single(field)
        data class IsNotNull(override val field: String): Single(field)
    }

    companion object {
        fun andList(conditions: List<QueryCondition>) = Group.And(conditions)

        /**
         * Null arguments are dropped, so callers can pass optional conditions; if every argument
         * is null the result is an empty And, which isBlank reports as blank.
         */
        fun and(vararg condition: QueryCondition?) = andList(condition.filterNotNull())

        fun orList(conditions: List<QueryCondition>) = Group.Or(conditions)

        /**
         * Unlike and, nulls are not accepted here.
         */
        fun or(vararg condition: QueryCondition) = orList(condition.toList())

        fun contain(field: String, value: String, caseInsensitive: Boolean = true) = Single.Contain(field, value, caseInsensitive)

        fun equal(field: String, value: Any) = Single.Equal(field, value)

        fun notEqual(field: String, value: Any) = Single.NotEqual(field, value)

        fun greaterThan(field: String, value: Any) = Single.GreaterThan(field, value)

        fun lessThan(field: String, value: Any) = Single.LessThan(field, value)

        fun isNull(field: String) = Single.IsNull(field)

        fun isNotNull(field: String) = Single.IsNotNull(field)

        /**
         * Matches a record whose entityModel is any one of these five model types.
         */
        fun organizers() = or(
                equal("entityModel", ProjectModel.modelType),
                equal("entityModel", ActivityModel.modelType),
                equal("entityModel", AreaModel.modelType),
                equal("entityModel", LabelModel.modelType),
                equal("entityModel", PersonModel.modelType)
        )

        fun ofTypeInt(type: Int) = equal("type", type)

        fun schemaLessThan(schema: Int) = lessThan("schema_", schema)
    }

}

/**
 * A single condition is never blank; a group is blank only when its own list is empty, so a group
 * holding only empty groups is not blank.
 */
public fun QueryCondition.isBlank(): Boolean = when (this) {
    is QueryCondition.Single -> false
    is QueryCondition.Group -> conditions.isEmpty()
}

/**
 * Each populated criterion of the spec adds one condition, and all of them are joined by And; a
 * spec with no criteria yields an empty And.
 */
public fun OldQuerySpec.toQueryCondition(): QueryCondition {
    val list = mutableListOf<QueryCondition>()

    // Skipped when byIds is null or empty; otherwise any listed id matches, on "entityId" when
    // isApple holds for the environment and "id" otherwise.
    byIds.orEmpty().takeIf { it.isNotEmpty() }?.let {
        list.add(
            QueryCondition.orList(
                it.map { id ->
                    QueryCondition.equal(if (isApple(DI.environment)) "entityId" else "id", id)
                }
            )
        )
    }

    this.itemsOf?.let {
        // Case-sensitive match of the id inside the field named by the model type.
        list.add(QueryCondition.Single.Contain(it.modelType, it.id, false))
    }

    equalsTo.forEach {
        // A null value throws at the !! operator, and a non-primitive one fails Equal's check.
        list.add(QueryCondition.Single.Equal(it.key, it.value!!))
    }

    notEquals.forEach {
        list.add(QueryCondition.Single.NotEqual(it.key, it.value!!))
    }

    greaterThan.forEach {
        list.add(QueryCondition.Single.GreaterThan(it.key, it.value!!))
    }

    lessThan.forEach {
        list.add(QueryCondition.Single.LessThan(it.key, it.value!!))
    }

    contain.forEach {
        // These entries match case-insensitively, unlike itemsOf above.
        list.add(QueryCondition.Single.Contain(it.key, it.value, true))
    }

    isNull.forEach {
        list.add(QueryCondition.Single.IsNull(it))
    }

    isNotNull.forEach {
        list.add(QueryCondition.Single.IsNotNull(it))
    }


    return QueryCondition.Group.And(list)
}

public fun OrganizerFilter.toEntityQueryCondition(): QueryCondition {
    // Non-objective organizers match their id, case-sensitively, in the field named after their
    // model type.
    val conditions = organizers.map { item ->
        when (item.model) {
            // objectives are referenced through the serialized item in otherOrganizers
            is TaskModel, is GoalModel, is TrackerModel, is HabitModel ->
                QueryCondition.contain("otherOrganizers", item.toSerializable().stringify(), false)
            else -> QueryCondition.contain(item.modelType, item.id, false)
        }
    }
    // The filter variant decides whether every organizer or any one must match.
    return when (this) {
        is OrganizerFilter.And -> QueryCondition.andList(conditions)
        is OrganizerFilter.Or -> QueryCondition.orList(conditions)
    }
}

public fun List<Priority>.toQueryCondition(): QueryCondition? {
    // Returns null rather than an empty group, so the result can go straight into and(), which
    // drops nulls.
    if (isEmpty()) return null
    // For example, two priorities give Or(priority equals the first's intValue, priority equals
    // the second's).
    return QueryCondition.orList(
        map { QueryCondition.equal("priority", it.intValue) }
    )
}

public fun List<BlockFilter>.toBlockQueryCondition(): QueryCondition? {
    if (isEmpty()) return null
    // An AllDay filter matches a null timeOfDay_block; a Block filter matches its info, and any
    // one filter is enough.
    return QueryCondition.orList(
        map { filter ->
            when (filter) {
                is BlockFilter.AllDay -> QueryCondition.isNull("timeOfDay_block")
                is BlockFilter.Block -> QueryCondition.equal("timeOfDay_block", filter.info)
            }
        }
    )
}

/**
 * The list cannot be empty, so the result is always an Or holding at least one type test.
 */
public fun NonEmptyList<ObjectiveType>.toTypeQueryCondition(): QueryCondition =
    QueryCondition.orList(
        map { QueryCondition.equal("type", it.intValue) }
    )
