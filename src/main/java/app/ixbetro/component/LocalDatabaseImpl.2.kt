package app.ixbetro.component

import data.repository.QueryCondition
import entity.Entity
import entity.EntityOB
import io.objectbox.EntityInfo
import io.objectbox.query.QueryBuilder
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Converts a QueryCondition tree into an ObjectBox condition over this entity's properties. It
 * returns null only for an empty And or Or group. Any failure is logged with the condition and the
 * entity info, then rethrown.
 */
fun <E : Entity, T : EntityOB<E>> QueryCondition.toOB(info: EntityInfo<T>): io.objectbox.query.QueryCondition<EntityOB<E>>? {
  return try {
    when (this) {
      is QueryCondition.Group.And -> {
        if (conditions.isEmpty()) {
          null
        } else {
          // The first child must convert to something, so an empty nested group here fails the
          // `!!`. Later children that convert to null are skipped.
          var result = conditions.first().toOB(info)!!
          conditions.drop(1).forEach { condition ->
            condition.toOB(info)?.let {
              result = result.and(it) ?: return@let
            }
          }
          result
        }
      }
      is QueryCondition.Group.Or -> {
        if (conditions.isEmpty()) {
          null
        } else {
          var result = conditions.first().toOB(info)!!
          conditions.drop(1).forEach { condition ->
            condition.toOB(info)?.let {
              result = result.or(it) ?: return@let
            }
          }
          result
        }
      }
      is QueryCondition.Single -> {
        // Throws NoSuchElementException when no property of this entity has the condition's field
        // name.
        val property = info.allProperties.first { it.name == this.field }
        when (this) {
          is QueryCondition.Single.Contain -> property.contains(this.value, QueryBuilder.StringOrder.CASE_INSENSITIVE) as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.IsNull -> property.isNull() as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.IsNotNull -> property.notNull() as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.GreaterThan -> {
            // Only Int, Double, Long and String can be ordered; any other value type throws.
            when (value) {
              is Int -> property.greater(value)
              is Double -> property.greater(value)
              is Long -> property.greater(value)
              is String -> property.greater(value)
              else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
            } as io.objectbox.query.QueryCondition<EntityOB<E>>
          }
          is QueryCondition.Single.LessThan -> {
            when (value) {
              is Int -> property.less(value)
              is Double -> property.less(value)
              is Long -> property.less(value)
              is String -> property.less(value)
              else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
            } as io.objectbox.query.QueryCondition<EntityOB<E>>
          }
          is QueryCondition.Single.Equal -> {
            // An Int is widened to Long. A Double matches within 0.00001, so 1.0 equals 1.000005.
            // A String match is case-sensitive, unlike Contain.
            when (value) {
              is Int -> property.equal(value.toLong())
              is Double -> property.equal(value, 0.00001)
              is Long -> property.equal(value)
              is String -> property.equal(value, QueryBuilder.StringOrder.CASE_SENSITIVE)
              is Boolean -> property.equal(value)
              else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
            } as io.objectbox.query.QueryCondition<EntityOB<E>>
          }
          is QueryCondition.Single.NotEqual -> {
            // There is no Double branch, so a Double value throws here.
            when (value) {
              is Int -> property.notEqual(value.toLong())
              is Long -> property.notEqual(value)
              is String -> property.notEqual(value, QueryBuilder.StringOrder.CASE_SENSITIVE)
              is Boolean -> property.notEqual(value)
              else -> throw IllegalArgumentException("unsupported value: $value, for field: $field")
            } as io.objectbox.query.QueryCondition<EntityOB<E>>
          }
        }
      }
    }
  } catch (e: Throwable) {
    // Logging before rethrowing keeps the failing condition in the logs while the caller still
    // sees the error.
    loge {
      "QueryCondition toOB: error: for: $this, entityInfo: $info"
    }
    throw e
  }
}
