/*
 * Translates the repository's QueryCondition tree into ObjectBox conditions over the properties of
 * one entity. Group.And and Group.Or fold their children left to right, skipping any that convert
 * to null. Each Single condition finds its property by name and picks the ObjectBox method from
 * its operator and the runtime type of its value. LocalDatabaseImpl.buildQuery passes the result
 * to box.query.
 */
@file:JvmName("LocalDatabaseImplKt")

package app.ixbetro.ixbetro.component

import data.repository.QueryCondition.Group
import data.repository.QueryCondition.Single
import data.repository.QueryCondition.Single.Contain
import data.repository.QueryCondition.Single.Equal
import data.repository.QueryCondition.Single.GreaterThan
import data.repository.QueryCondition.Single.IsNotNull
import data.repository.QueryCondition.Single.IsNull
import data.repository.QueryCondition.Single.LessThan
import data.repository.QueryCondition.Single.NotEqual

import entity.Entity
import entity.EntityOB

import io.objectbox.EntityInfo
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

fun <E : Entity, T : EntityOB<E>> data.repository.QueryCondition.toOB(info: EntityInfo<T>): QueryCondition<EntityOB<E>>? {
    return when (this) {
        is Group.And -> {
            // An empty group yields null, meaning no filter; for children [A, B, C] the fold
            // builds (A and B) and C.
            if (conditions.isNotEmpty()) {
                // The first child must convert to non-null, so an empty nested group in first
                // place throws, while later null children are only skipped.
                val first = conditions.first().toOB(info)!!
                conditions.drop(1).fold(first) { a1, a2 ->
                    val b = a2.toOB(info)
                    if (b != null) {
                        a1.and(b)
                    } else {
                        a1
                    }
                }
            } else null
        }
        is Group.Or -> {
            // Same fold as the And branch but joined with or, e.g. [A, B, C] becomes (A or B) or
            // C.
            if (conditions.isNotEmpty()) {
                val first = conditions.first().toOB(info)!!
                conditions.drop(1).fold(first) { a1, a2 ->
                    val b = a2.toOB(info)
                    if (b != null) {
                        a1.or(b)
                    } else {
                        a1
                    }
                }
            } else null
        }
        is Single -> {
            // The property is matched by exact name; an unknown field throws
            // NoSuchElementException.
            info.allProperties.first { it.name == field }.let { property ->
                (when (this) {
                    is Equal -> {
                        // Int values are widened to Long; Double equality allows a tolerance of
                        // 0.00001, so 1.000005 matches 1.0; strings compare case-sensitively.
                        when (value) {
                            is Int -> property.equal(value.toLong())
                            is Long -> property.equal(value)
                            is Double -> property.equal(value, 0.00001)
                            is String -> property.equal(value, QueryBuilder.StringOrder.CASE_SENSITIVE)
                            is Boolean -> property.equal(value)
                            else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
                        }
                    }
                    is NotEqual -> {
                        // There is no Double branch here, so a Double value throws
                        // IllegalArgumentException.
                        when (value) {
                            is Int -> property.notEqual(value.toLong())
                            is Long -> property.notEqual(value)
                            is String -> property.notEqual(value, QueryBuilder.StringOrder.CASE_SENSITIVE)
                            is Boolean -> property.notEqual(value)
                            else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
                        }
                    }
                    is LessThan -> {
                        // Comparisons are strict and accept only numbers; a String or Boolean
                        // value throws.
                        when (value) {
                            is Int -> property.less(value)
                            is Long -> property.less(value)
                            is Double -> property.less(value)
                            else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
                        }
                    }
                    is GreaterThan -> {
                        when (value) {
                            is Int -> property.greater(value)
                            is Long -> property.greater(value)
                            is Double -> property.greater(value)
                            else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
                        }
                    }
                    is IsNull -> property.isNull()
                    is IsNotNull -> property.notNull()
                    is Contain -> property.contains(value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }) as QueryCondition<EntityOB<E>>
            }
        }
    }
}
