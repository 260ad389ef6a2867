/*
 * Wraps an ObjectBox BoxStore as the app's LocalDatabase and SuspendLocalDatabase. Each read or
 * write method first rejects a closed store. It maps any IllegalStateException whose message
 * mentions "closed" to LocalDatabaseClosedException and rethrows the rest. It then calls
 * closeThreadResources in a finally block, so the calling thread's store resources are released
 * after every call. Queries pass a repository QuerySpec through buildQuery, which turns its
 * condition tree into an ObjectBox condition through QueryCondition.toOB and applies the sort
 * fields by property name.
 */
package app.ixbetro.component

import app.ixbetro.data.classOB
import app.ixbetro.data.entityInfo
import app.ixbetro.data.objectBox.EntityIndexOB
import app.ixbetro.data.objectBox.UserInfoOB
import app.ixbetro.data.objectBox.findItemById
import app.ixbetro.data.objectBox.toOB

import common.stringStackTrace

import data.repository.QuerySpec

import entity.Entity
import entity.EntityOB
import entity.EntityStoringData
import entity.UserInfo
import entity.support.Item

import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.kotlin.boxFor
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalDatabaseClosedException
import org.welvitra.diary.core.data.SuspendLocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import data.repository.QueryCondition

class LocalDatabaseImpl: LocalDatabase, SuspendLocalDatabase {
    val boxStore: BoxStore

    constructor(boxStore: BoxStore) {
        this.boxStore = boxStore
    }

    // Runs the block on an open store, mapping ObjectBox "closed" errors to LocalDatabaseClosedException
    private inline fun <T> requireOpen(block: () -> T): T {
        if (boxStore.isClosed()) throw LocalDatabaseClosedException
        try {
            return block()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override val isClosed: Boolean get() = boxStore.isClosed()

    /**
     * Reads the first UserInfoOB row found, or null when the box is empty. The `use` block closes
     * the query even if findFirst throws.
     */
    override fun getUserInfoBlocking(): UserInfo? {
        if (boxStore.isClosed()) throw LocalDatabaseClosedException
        try {
            val userOB = boxStore.boxFor<UserInfoOB>().query().build().use { it.findFirst() }
            return userOB?.toEntity(boxStore)
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override fun close() {
        // The diagnostics are logged before close is called, so the log records the store's state
        // while it is still open.
        loge { "LocalDatabaseImpl close: ${boxStore.diagnose()}" }
        boxStore.close()
        boxStore.closeThreadResources()
    }

    override suspend fun deleteAllEntityIndexOB() {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            // Clears only the EntityIndexOB box. The other boxes and the user info are left
            // untouched.
            boxStore.boxFor<EntityIndexOB>().removeAll()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override fun deleteAllData() {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            // Unlike deleteAllEntityIndexOB, this removes the objects of every box in the store,
            // including the user info.
            boxStore.removeAllObjects()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun <T : Entity> get(item: Item<out T>): EntityStoringData<out T>? {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            // The row is looked up by the item's model and id. A missing row gives null rather
            // than an exception.
            val ob = boxStore.findItemById(item.model, item.id)
            return ob?.toStoringData()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun <T : Entity> query(spec: QuerySpec, model: EntityModel<out T>): List<EntityStoringData<out T>> {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            val query = buildQuery(spec, model.entityInfo)

            // The offset and limit from the spec are passed straight to ObjectBox. For example,
            // offset 20 and limit 10 return the 21st to 30th matches in the query's sort order.
            val result = query.find(spec.offset, spec.limit)
                .map { it.toStoringData() }
            query.close()
            return result
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun <T : Entity> count(
        spec: QuerySpec,
        model: EntityModel<out T>
    ): Long {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            // The count uses the same filter as query but ignores offset and limit, so it gives
            // the total number of matches.
            return buildQuery(spec, model.entityInfo).use { it.count() }
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun <T : Entity> save(entities: List<EntityStoringData<out T>>, model: EntityModel<out T>, needCheckSync: Boolean) {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            val box = boxStore.boxFor(model.classOB)
            // All entities go into one box.put call, so the whole list is written in one call to
            // the box chosen by model.classOB. The needCheckSync flag is passed to each
            // conversion.
            box.put(entities.map { it.toOB(boxStore, needCheckSync) as EntityOB<T> })
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun <T : Entity> delete(item: Item<out T>) {
        // The item is loaded first through get, which does its own closed check and thread
        // cleanup. When nothing is stored, delete returns without error.
        val data = get(item) ?: return
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            val ob = data.toOB(boxStore, false)
            // In ObjectBox an id of 0 marks an object that was never stored. Such an object is
            // skipped, and only a stored row is removed.
            if (ob.longId != 0L) {
                boxStore.boxFor(ob.javaClass).remove(ob)
            }
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    override suspend fun getUserInfo(): UserInfo? {
        // No thread switching is done here, so the suspend caller runs the blocking read on its
        // own thread.
        return getUserInfoBlocking()
    }

    override suspend fun updateUserInfo(user: UserInfo) {
        if (boxStore.isClosed) throw LocalDatabaseClosedException
        try {
            val userOB = user.toOB(boxStore)
            // ObjectBox put inserts the object when its id is 0 and otherwise overwrites the row
            // with the same id.
            boxStore.boxFor<UserInfoOB>().put(userOB)
        } catch (e: IllegalStateException) {
            if (e.message?.contains("closed", ignoreCase = true) == true) {
                throw LocalDatabaseClosedException
            }
            throw e
        } finally {
            boxStore.closeThreadResources()
        }
    }

    private fun <E: Entity, T: EntityOB<E>> buildQuery(spec: QuerySpec, info: EntityInfo<T>): Query<T> {
        val box = boxStore.boxFor(info.entityClass)
        val condition = spec.condition.toOB(info)
        // A null condition, such as an empty And or Or group, gives an unfiltered query over the
        // whole box.
        val builder: QueryBuilder<T> = if (condition == null) box.query() else box.query(condition as io.objectbox.query.QueryCondition<T>)
        // Sort entries are applied in list order, so the first field is the primary key.
        // asDescendings is read by the same index. For example, fields ["a","b"] with [true,false]
        // sort by a descending, then by b ascending.
        spec.sort.fields.forEachIndexed { i, field ->
            try {
                // `first` throws if no property has this exact name. The error is logged with the
                // spec and rethrown, so a bad sort field fails the whole query.
                val property = info.allProperties.first { it.name == field }
                if (spec.sort.asDescendings[i]) {
                    builder.order(property, QueryBuilder.DESCENDING)
                } else {
                    builder.order(property)
                }
            }
            catch (tr: Throwable) {
                val stack = tr.stringStackTrace
                loge { "LocalDatabaseImpl buildQuery: \nspec: $spec, \ninfo: $info\nstack: $stack" }
                throw tr
            }
        }
        return builder.build()
    }
}

/**
 * Converts a repository condition tree to an ObjectBox condition by recursing on each group's
 * children. Returns null only for an empty And or Or group.
 */
fun <E : Entity, T : EntityOB<E>> QueryCondition.toOB(info: EntityInfo<T>): io.objectbox.query.QueryCondition<EntityOB<E>>? {
  return try {
    when (this) {
      is QueryCondition.Group.And -> {
        if (conditions.isEmpty()) {
          null
        } else {
          // The first child must give a non-null condition, or `!!` throws. Later children that
          // give null, such as an empty nested group, are skipped. For example, And(A, And(), B)
          // becomes A and B.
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
        // The field is matched by its exact property name. If none matches, `first` throws and the
        // error reaches the logging catch below.
        val property = info.allProperties.first { it.name == this.field }
        when (this) {
          is QueryCondition.Single.Contain -> property.contains(this.value, QueryBuilder.StringOrder.CASE_INSENSITIVE) as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.IsNull -> property.isNull() as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.IsNotNull -> property.notNull() as io.objectbox.query.QueryCondition<EntityOB<E>>
          is QueryCondition.Single.GreaterThan -> {
            // Only Int, Double, Long and String values are accepted for comparisons. A Boolean or
            // any other type throws IllegalArgumentException.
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
            // An Int is widened to Long before the comparison. A Double matches within 0.00001, so
            // 1.000004 equals 1.0 but 1.00002 does not.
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
            // NotEqual has no Double branch, so a Double value falls to the
            // IllegalArgumentException case.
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
    // Every level of the recursion has this catch. A failure deep in nested groups is therefore
    // logged once per enclosing level before it reaches the caller.
    loge {
      "QueryCondition toOB: error: for: $this, entityInfo: $info"
    }
    throw e
  }
}
