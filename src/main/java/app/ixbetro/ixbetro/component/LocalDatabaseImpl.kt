/*
 * Implements the LocalDatabase contract on one shared ObjectBox store, converting between domain
 * entities and their OB forms with toOB, toEntity and toStoringData around each box read, put or
 * remove. Queries pass through buildQuery, which turns a QuerySpec's condition into an ObjectBox
 * condition with the helper file's toOB and then appends the sort orders. The caller then applies
 * offset and limit, or counts the matches. Because every member uses the same BoxStore, nothing
 * should be called after close.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.data.getClassOB
import app.ixbetro.ixbetro.data.entityInfo
import app.ixbetro.ixbetro.data.objectBox.EntityIndexOB
import app.ixbetro.ixbetro.data.objectBox.UserInfoOB
import app.ixbetro.ixbetro.data.objectBox.findItemById
import app.ixbetro.ixbetro.data.objectBox.toOB

import data.repository.QuerySpec

import entity.Entity
import entity.EntityOB
import entity.EntityStoringData
import entity.UserInfo
import entity.support.Item

import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.exception.DbException
import io.objectbox.kotlin.boxFor
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.getStringStackTrace

class LocalDatabaseImpl(val boxStore: BoxStore) : LocalDatabase {

    override val isClosed: Boolean
        get() = boxStore.isClosed

    override suspend fun getUserInfo(): UserInfo? {
        // The built query is closed by use right after findFirst, so conversion runs on a detached
        // object; with no stored UserInfoOB the result is null rather than an error.
        return boxStore.boxFor<UserInfoOB>().query().build().use { it.findFirst() }?.toEntity(boxStore)
    }

    /**
     * Same lookup as getUserInfo, callable outside a coroutine.
     */
    override fun getUserInfoBlocking(): UserInfo? {
        return boxStore.boxFor<UserInfoOB>().query().build().use { it.findFirst() }?.toEntity(boxStore)
    }

   override suspend fun updateUserInfo(user: UserInfo) {
        // ObjectBox put inserts when the object's id is 0 and overwrites otherwise, so whether
        // this replaces the stored user depends on the id toOB produces.
        boxStore.boxFor<UserInfoOB>().put(user.toOB(boxStore))
    }

    override fun close() {
        // Diagnostics are logged first because the store cannot report them once closed.
        loge { "LocalDatabaseImpl close: ${boxStore.diagnose()}" }
        boxStore.close()
        // Frees the ObjectBox resources held by the calling thread only.
        boxStore.closeThreadResources()
    }

    override suspend fun <T : Entity> get(item: Item<out T>): EntityStoringData<out T>? {
        return boxStore.findItemById(item.model, item.id)?.toStoringData()
    }

    override suspend fun deleteAllEntityIndexOB() {
        boxStore.boxFor<EntityIndexOB>().removeAll()
    }

    override fun deleteAllData() {
        // Clears every box in the store, including UserInfoOB and EntityIndexOB.
        boxStore.removeAllObjects()
    }

    override suspend fun <T : Entity> save(
        entities: List<EntityStoringData<out T>>,
        model: EntityModel<out T>,
        needCheckSync: Boolean
    ) {
        val box = boxStore.boxFor(model.getClassOB())
        // All entities go in one put call, with needCheckSync forwarded to each conversion.
        box.put(entities.map { it.toOB(boxStore, needCheckSync) as EntityOB<T> })
    }

    override suspend fun <T : Entity> delete(item: Item<out T>) {
        // Removes whatever is stored under the item now; if nothing is found, the get is null and
        // the delete returns without touching the box.
        get(item)?.let {
            val ob = it.toOB(boxStore, false)
            // An id of 0 means ObjectBox never assigned one, so there is no stored row to remove.
            if (ob.longId != 0L) {
                boxStore.boxFor(ob.javaClass).remove(ob)
            }
        }
    }

    override suspend fun <T : Entity> query(
        spec: QuerySpec,
        model: EntityModel<out T>
    ): List<EntityStoringData<out T>> {
        return run<List<EntityStoringData<T>>> {
            // Only IllegalStateException and DbException become an empty list; a missing field or
            // unsupported value from the condition or sort still reaches the caller.
            return@run try {
                val query = spec.buildQuery(model.entityInfo)
                query.use { q ->
                    val list: MutableList<*> = q.find(spec.offset, spec.limit)
                    list.map { (it as EntityOB<T>).toStoringData() }
                }
            } catch (e: IllegalStateException) {
                emptyList()
            } catch (e: DbException) {
                emptyList()
            }
        }
    }

    /**
     * Unlike query, failures here reach the caller as errors.
     */
    override suspend fun <T : Entity> count(spec: QuerySpec, model: EntityModel<out T>): Long {
        return run {
            // Offset and limit are ignored here, so this counts every match.
            spec.buildQuery(model.entityInfo).use { it.count() }
        }
    }


    /**
     * Sort fields are added in list order, so the first field is the primary order and later ones
     * break ties.
     */
    private fun <E : Entity, T : EntityOB<E>> QuerySpec.buildQuery(info: EntityInfo<T>): Query<T> {
        val box = boxStore.boxFor<T>(info.entityClass)
        val conditionOB = condition.toOB(info)
        // A null condition, as from an empty group, gives an unfiltered query over the whole box.
        val builder = conditionOB?.let { box.query(it as QueryCondition<T>) } ?: box.query()
        sort.fields.forEachIndexed { index, fieldName ->
            try {
                val field = fieldName as String
                // first throws NoSuchElementException when the field is not a property of this
                // entity.
                val property = info.allProperties.first { it.name == field }
                // asDescendings is read by the same index as fields, so a shorter list throws,
                // which is logged and rethrown.
                val desc = sort.asDescendings[index]
                if (desc) builder.order(property, QueryBuilder.DESCENDING) else builder.order(
                    property
                )
            } catch (e: Throwable) {
                loge {
                    "LocalDatabaseImpl buildQuery: \nspec: $this, \ninfo: $info\nstack: ${e.getStringStackTrace()}"
                }
                throw e

            }
        }
        return builder.build()
    }
}
