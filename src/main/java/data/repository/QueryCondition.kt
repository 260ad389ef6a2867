package data.repository

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.modelType

import utils.isPrimitive

sealed class QueryCondition {
    sealed class Group(open val conditions: List<QueryCondition>): QueryCondition() {
        data class And(override val conditions: List<QueryCondition>): Group(conditions)
        data class Or(override val conditions: List<QueryCondition>): Group(conditions)
    }

    sealed class Single(open val field: String): QueryCondition() {
        /**
         * caseInsensitive defaults to true, here and in contain().
         */
        data class Contain(override val field: String, val value: String, val caseInsensitive: Boolean = true): Single(field)
        data class Equal(override val field: String, val value: Any): Single(field) {
            init {
                // Throws IllegalArgumentException at construction when isPrimitive() rejects the
                // value. NotEqual, GreaterThan and LessThan run the same check.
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
         * Null arguments are dropped, so optional filters can be passed inline; if all are null
         * the result is an And with no conditions.
         */
        fun and(vararg condition: QueryCondition?) = andList(condition.filterNotNull())

        fun orList(conditions: List<QueryCondition>) = Group.Or(conditions)

        fun or(vararg condition: QueryCondition) = orList(condition.toList())

        fun contain(field: String, value: String, caseInsensitive: Boolean = true) = Single.Contain(field, value, caseInsensitive)

        fun equal(field: String, value: Any) = Single.Equal(field, value)

        fun notEqual(field: String, value: Any) = Single.NotEqual(field, value)

        fun greaterThan(field: String, value: Any) = Single.GreaterThan(field, value)

        fun lessThan(field: String, value: Any) = Single.LessThan(field, value)

        fun isNull(field: String) = Single.IsNull(field)

        fun isNotNull(field: String) = Single.IsNotNull(field)

        /**
         * Matches an entity whose "entityModel" equals any one of these five model types.
         */
        fun organizers() = or(
                equal("entityModel", ProjectModel.modelType),
                equal("entityModel", ActivityModel.modelType),
                equal("entityModel", AreaModel.modelType),
                equal("entityModel", LabelModel.modelType),
                equal("entityModel", PersonModel.modelType)
        )

        fun ofTypeInt(type: Int) = equal("type", type)

        /**
         * Strict comparison: a schema equal to the argument does not match.
         */
        fun schemaLessThan(schema: Int) = lessThan("schema_", schema)
    }

}
