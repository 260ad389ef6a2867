/*
 * Defines a generic data-access interface for one entity type, where implementers supply only
 * model and helper. Nearly every default method forwards to the RepositoryHelper in helper. The
 * methods whose helper call takes an Item first wrap the raw id with model. Reads come in
 * suspending, blocking and Reaktive Maybe forms, and the Cast variants reinterpret results as a
 * subtype without any check. The deprecated OldQuerySpec overloads convert through toNewQuerySpec
 * and reuse the new-spec methods, so every query ends in helper.query, helper.queryStoringData or
 * helper.count.
 */
package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.notNull
import com.soywiz.klock.DateTimeTz
import data.repository.QuerySpec
import data.repository.toNewQuerySpec
import entity.Entity
import entity.EntityStoringData
import entity.support.Item
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.appcore.entity.support.EntityModel

interface Repository<T : Entity> {
    val model: EntityModel<T>
    val helper: RepositoryHelper<T>

    fun isDatabaseClosed(): Boolean = helper.isDatabaseClosed()

    /**
     * Binds a raw id to this repository's model; getLocalStoringData, markNeedCheckSyncFalse and
     * delete pass the resulting Item to the helper.
     */
    fun String.toItem(): Item<T> = Item(model, this)


    //------ Mutation methods -----------------

    suspend fun save(item: T, transactionId: String? = null) = helper.saveEntity(item = item, transactionId = transactionId)

    /**
     * Unlike the single-item save, the list form takes no transactionId, so batch saves cannot
     * join a caller's transaction through this method.
     */
    suspend fun save(items: List<T>) = helper.saveEntities(items)

    suspend fun saveStoringData(item: EntityStoringData<T>, transactionId: String? = null) = helper.saveStoringData(item, transactionId)

    suspend fun saveStoringData(items: List<EntityStoringData<T>>) = helper.saveStoringData(items)

    suspend fun saveStoringDataToLocal(item: EntityStoringData<T>, markAsChanged: Boolean, transactionId: String? = null) = helper.saveStoringDataToLocal(item, markAsChanged, transactionId)

    suspend fun saveStoringDataToLocal(items: List<EntityStoringData<T>>, markAsChanged: Boolean) = helper.saveStoringDataToLocal(items, markAsChanged)

    suspend fun saveToLocal(items: List<T>, markAsChanged: Boolean) = helper.saveToLocal(items, markAsChanged)

    //------ Reading methods -----------------
    suspend fun getLocalStoringData(id: String?): EntityStoringData<T>? {
        // A null id returns null straight away, without calling the helper.
        return id?.let { helper.getLocalStoringData(it.toItem()) }
    }

    suspend fun getItem(id: String?): T? {
        // getEntity takes the plain id string rather than an Item, unlike getLocalStoringData.
        return id?.let { helper.getEntity(it) }
    }

    /**
     * Blocking form of getItem for callers outside coroutines; it waits on the calling thread.
     */
    fun getBlocking(id: String?): T? = runBlocking { getItem(id) }

    /**
     * Reaktive form of getItem: completes empty when no item has this id.
     */
    fun getLocalItem(id: String): Maybe<T> = singleFromCoroutine { getItem(id) }.notNull()

    /**
     * The cast is unchecked because of type erasure, so a wrong R fails with a ClassCastException
     * only where the caller uses the value, not here.
     */
    suspend fun <R : T> getItemCast(id: String?): R? {
        @Suppress("UNCHECKED_CAST")
        return getItem(id) as R?
    }

    suspend fun query(spec: QuerySpec): List<T> = helper.query(spec)

    suspend fun <R : T> queryCast(spec: QuerySpec): List<R> {
        @Suppress("UNCHECKED_CAST")
        return query(spec) as List<R>
    }

    /**
     * Routes through queryDeprecated, so the old spec is converted and the query still ends in
     * query.
     */
    suspend fun <R : T> queryCastOld(spec: OldQuerySpec): List<R> {
        @Suppress("UNCHECKED_CAST")
        return queryDeprecated(spec) as List<R>
    }

    @Deprecated("deprecated", replaceWith = ReplaceWith("query(spec.toNewQuerySpec())", "data.repository.toNewQuerySpec"))
    suspend fun queryDeprecated(spec: OldQuerySpec): List<T> = query(spec.toNewQuerySpec())

    suspend fun getEntities(ids: List<String>): List<T> = helper.getByIds(ids)

    suspend fun queryStoringData(spec: QuerySpec): List<EntityStoringData<T>> = helper.queryStoringData(spec)

    suspend fun <R : EntityStoringData<T>> queryStoringDataCast(spec: QuerySpec): List<R> {
        @Suppress("UNCHECKED_CAST")
        return queryStoringData(spec) as List<R>
    }

    @Deprecated("deprecated", replaceWith = ReplaceWith("queryStoringData(spec.toNewQuerySpec())", "data.repository.toNewQuerySpec"))
    suspend fun queryStoringDataDeprecated(spec: OldQuerySpec): List<EntityStoringData<T>> = queryStoringData(spec.toNewQuerySpec())

    suspend fun first(spec: QuerySpec): T? {
        // Limiting the query to one row before taking firstOrNull means an empty result gives null
        // rather than an exception.
        val spec = spec.copy(limit = 1)
        return query(spec).firstOrNull()
    }

    suspend fun <R : T> firstCast(spec: QuerySpec): R? {
        @Suppress("UNCHECKED_CAST")
        return first(spec) as R
    }

    @Deprecated("deprecated", replaceWith = ReplaceWith("firstCast(spec.toNewQuerySpec())", "data.repository.toNewQuerySpec"))
    suspend fun <R : T> firstCastDeprecated(spec: OldQuerySpec): R? {
        return firstCast(spec.toNewQuerySpec())
    }

    suspend fun firstDeprecated(spec: OldQuerySpec): T? {
        return first(spec.toNewQuerySpec())
    }

    suspend fun count(spec: QuerySpec): Long = helper.count(spec)

    suspend fun countDeprecated(spec: OldQuerySpec): Long = count(spec.toNewQuerySpec())

    /**
     * Builds an old-style spec from the container's model and id and converts it, so this returns
     * the T entities that the spec links to that container.
     */
    suspend fun <E : Entity> itemsOf(container: Item<E>): List<T> = query(
            spec = OldQuerySpec.itemsOf(container.model, container.id).toNewQuerySpec()
    )

    //------ Finishing transaction ------------

    suspend fun markNeedCheckSyncFalse(id: String, transactionId: String? = null, forDateLastChanged: DateTimeTz) = helper.markNeedCheckSyncFalse(
            item = id.toItem(),
            transactionId = transactionId,
            forDateLastChanged = forDateLastChanged
    )

    /**
     * The id is wrapped into an Item of this model before the helper deletes it.
     */
    suspend fun delete(id: String, transactionId: String? = null) = helper.delete(
            item = id.toItem(), transactionId = transactionId
    )

    /**
     * Deletes run one at a time, each with no transaction id. Ids after one that throws are not
     * attempted, and a duplicate id is deleted twice.
     */
    suspend fun deleteByIds(ids: List<String>) {
        ids.forEach {
            delete(it)
        }
    }
}
