/*
 * Wraps a BoxStore for one entity model and turns reads, queries, counts, saves and deletes into
 * RxJava Maybe, Single and Completable values whose work runs when they are subscribed. QuerySpec
 * conditions are turned into ObjectBox queries by buildQuery, which looks up each named condition
 * among the entity's properties by name; query and count both use it. Between startTransaction and
 * commitTransaction, saves are held in a list and written by one put at commit. The transaction
 * flag and the pending lists are mutable state held by each helper instance.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.appcore.data.objectBox.EntryOB
import org.welvitra.diary.appcore.data.objectBox.EntryOB_
import org.welvitra.diary.appcore.data.objectBox.NoteOB
import org.welvitra.diary.appcore.data.objectBox.NoteOB_
import org.welvitra.diary.appcore.data.objectBox.ProgressOB
import org.welvitra.diary.appcore.data.objectBox.ProgressOB_
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.findItemById
import org.welvitra.diary.appcore.entity.support.modelType

class OBRepositoryHelper<E: Entity>(val boxStore: BoxStore, val model: EntityModel<E>) {

    /**
     * Set only between startTransaction and commitTransaction; while it is set, saveItem queues
     * items instead of writing them.
     */
    private var inTransaction = false
    private var toPut: MutableList<BaseModelOB<E>> = mutableListOf()
    private var toRemove: MutableList<BaseModelOB<E>> = mutableListOf()

    /**
     * Transactions cannot nest; a second start before a commit throws.
     */
    fun startTransaction(){
        if (inTransaction) throw IllegalStateException("Already in transaction")
        inTransaction = true
    }

    /**
     * Writes all queued puts first and then the removals, then clears the flag and both lists so
     * the next transaction starts empty.
     */
    fun commitTransaction(){
        if (!inTransaction) throw IllegalArgumentException("Not in a transaction")
        boxStore.boxFor(model.classOB).put(toPut)
        boxStore.boxFor(model.classOB).remove(toRemove)
        inTransaction = false

        toPut.clear()
        toRemove.clear()
    }

    /**
     * Maybe.fromCallable completes empty when the lookup returns null, so a missing item gives an
     * empty Maybe rather than an error.
     */
    fun <E: Entity, T: BaseModelOB<E>> getItem(item: Item<E>): Maybe<T> {
        return Maybe.fromCallable {  boxStore.findItemById(item.model, item.id) as T? }
    }

    fun <E: Entity, T: BaseModelOB<E>> getBlocking(item: Item<E>): T? {
        return boxStore.findItemById(item.model, item.id) as T?
    }

    /**
     * Maybe.zip emits only when both lookups find something; if either item is missing, the result
     * completes empty.
     */
    fun <E1: Entity, E2: Entity, T1: BaseModelOB<E1>, T2: BaseModelOB<E2>> getcouple(
            first: Item<E1>,
            second: Item<E2>
    ): Maybe<Pair<T1, T2>> {
        val getFirst: Maybe<T1> = getItem(first)
        val getSecond: Maybe<T2> = getItem(second)
        return Maybe.zip(getFirst, getSecond, ItemPairFunction as BiFunction<T1, T2, Pair<T1, T2>>)
    }

    fun deleteFromModel(b: BaseModelOB<*>): Completable {
        return CompletableFromAction(Action {
            // items that were never stored have no long id
            if (b.longId != 0L) {
                boxStore.boxFor(b.javaClass).remove(b)
            }
        })
    }

    /**
     * If the item is not found, flatMapCompletable completes without deleting anything. This path
     * removes at once and does not wait for a transaction.
     */
    fun delete(item: Item<*>): Completable {
        return  getItem(item as Item<E>).flatMapCompletable { deleteFromModel(it) }
    }

    fun save(item: BaseModelOB<E>): Completable {
        return saveItem(item)
    }

    /**
     * With byIds set, each id is looked up on the property named "id", ignoring case. Ids with no
     * match are dropped, and offset, limit and every other condition are ignored. Without byIds,
     * the built query is paged by offset and limit, and an IllegalStateException from building or
     * running it gives an empty list.
     */
    fun <E: Entity, T: BaseModelOB<E>> query(spec: QuerySpec, info: EntityInfo<T>): Single<List<T>> {
        return Single.fromCallable {
            if (spec.byIds.isEmpty()){
                try {
                    buildQuery(spec, info).find(spec.offset, spec.limit)
                } catch (e: IllegalStateException) {
                    listOf<T>()
                }
            } else {
                val box: Box<T> = boxStore.boxFor(info.entityClass)
                spec.byIds.mapNotNull { id ->
                    box.query().let { qb ->
                        qb.equal(info.allProperties.first { it.name == "id" }, id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }.build().findFirst()
                }
            }
        }
    }

    /**
     * Counts with the same conditions that query uses, but with no paging.
     */
    fun <E: Entity, T: BaseModelOB<E>> count(spec: QuerySpec, info: EntityInfo<T>): Single<Long> {
        return Single.fromCallable {
            val start = currentTime()
            val result = buildQuery(spec, info).count()
            result
        }
    }

    /**
     * Finds the ProgressOB property whose name equals the item's model type and returns every
     * progress whose value there contains the item id, ignoring case. If no such property exists,
     * it returns an empty list.
     */
    fun progressesOfItem(item: Item<*>): List<ProgressOB> {
        return (ProgressOB_.__ALL_PROPERTIES.find { it.name == item.modelType })?.let { property ->
            boxStore.boxFor<ProgressOB>(ProgressOB::class.java).query().contains(property, item.id, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find()
        } ?: emptyList()
    }

    /**
     * Each condition is looked up by property name. isNull, isNotNull, contain and the itemsOf
     * title lookup use first, so an unknown name throws NoSuchElementException. The equals,
     * notEquals, lessThan, greaterThan and sort lookups use find, so unknown names are silently
     * skipped.
     */
    private fun <E: Entity, T: BaseModelOB<E>>buildQuery(spec: QuerySpec, info: EntityInfo<T>): Query<T> {
        val query = boxStore.boxFor<T>(info.entityClass).query()

        spec.itemsOf?.let { itemsOf ->
            info.allProperties.find { it.name ==  itemsOf.modelType }?.let {
                // Matches entities whose property for the owning item's type contains that item's
                // id.
                query.contains(it, itemsOf.id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                // When the entity also has a progress property, each progress of the item is
                // joined by or(). For example, item "a" with progresses p1 and p2 adds: item
                // property contains "a", or progress contains p1, or progress contains p2.
                info.allProperties.find { it.name ==  ProgressModel.modelType }?.let { progressProperty ->
                    progressesOfItem(itemsOf).forEach {
                        query.or().contains(progressProperty, it.id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                }
                // Returning Unit keeps the let result non-null, so the fallback below runs only
                // when the entity has no property for the item's type.
                Unit
            } ?: kotlin.run {
                // the entity cannot belong to this kind of item: build a query that matches nothing
                return query.contains(info.allProperties.first { it.name == "title" }, "nothing here, jfdsflknrnewrwelrew, return empty", QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
            }
        }
        // Property names that do not exist throw here instead of being skipped.
        spec.isNull.map { s -> info.allProperties.first { it.name == s } }.forEach {
            query.isNull(it)
        }
        spec.isNotNull.map { s -> info.allProperties.first { it.name == s } }.forEach {
            query.notNull(it)
        }
        // Int values are widened to Long. Double equality uses a tolerance of 0.00001, so 2.000005
        // matches 2.0. Value types not listed throw IllegalArgumentException.
        spec.equals.mapNotNull { entry -> info.allProperties.find { it.name == entry.key }?.let { it to entry.value } }.forEach {
            when (it.second){
                is String -> query.equal(it.first, it.second as String, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                is Long -> query.equal(it.first, it.second as Long)
                is Int -> query.equal(it.first, (it.second as Int).toLong())
                is Double -> query.equal(it.first, it.second as Double, 0.00001)
                is Boolean -> query.equal(it.first, it.second as Boolean)
                else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${it.second}")
            }
        }
        // A list value adds one notEqual condition per element; for example, [1, 2] excludes both
        // 1 and 2.
        spec.notEquals.mapNotNull { entry -> info.allProperties.find { it.name == entry.key }?.let { it to entry.value } }.forEach {
            when (it.second){
                is String -> query.notEqual(it.first, it.second as String, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                is Long -> query.notEqual(it.first, it.second as Long)
                is Int -> query.notEqual(it.first, (it.second as Int).toLong())
                is Boolean -> query.notEqual(it.first, it.second as Boolean)
                is ArrayList<*> -> {
                    (it.second as ArrayList<*>).forEach { value ->
                        when (value) {
                            is String -> query.notEqual(it.first, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            is Long -> query.notEqual(it.first, value)
                            is Int -> query.notEqual(it.first, value.toLong())
                            is Boolean -> query.notEqual(it.first, value)
                            else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - $value")
                        }
                    }
                }
                else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${it.second}")
            }
        }
        // A list value adds a separate less condition for each element.
        spec.lessThan.mapNotNull { entry -> info.allProperties.find { it.name == entry.key }?.let { it to entry.value } }
                .forEach {
                    when (it.second){
                        is Long -> query.less(it.first, it.second as Long)
                        is Int -> query.less(it.first, (it.second as Int).toLong())
                        is Double -> query.less(it.first, it.second as Double)
                        is ArrayList<*> -> {
                            (it.second as ArrayList<*>).forEach { value ->
                                when (value) {
                                    is Long -> query.less(it.first, value)
                                    is Int -> query.less(it.first, value.toLong())
                                    is Double -> query.less(it.first, value)
                                    else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${value}")
                                }
                            }
                        }
                        else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${it.second}")
                    }
                }
        // A list value adds a separate greater condition for each element.
        spec.greaterThan.mapNotNull { entry -> info.allProperties.find { it.name == entry.key }?.let { it to entry.value } }.forEach {
            when (it.second){
                is Long -> query.greater(it.first, it.second as Long)
                is Int -> query.greater(it.first, (it.second as Int).toLong())
                is Double -> query.greater(it.first, it.second as Double)
                is ArrayList<*> -> {
                    (it.second as ArrayList<*>).forEach { value ->
                        when (value) {
                            is Long -> query.greater(it.first, value)
                            is Int -> query.greater(it.first, value.toLong())
                            is Double -> query.greater(it.first, value)
                            else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${value}")
                        }
                    }
                }

                else -> throw IllegalArgumentException("not the right property type: ${it.first.name} - ${it.second}")
            }
        }
        // Every contain value is cast to String, so a value of any other type throws
        // ClassCastException.
        spec.contain.forEach { entry ->
            val key = entry.key
            when {
                // searching the title of entries and notes also searches their text
                info.entityClass == EntryOB::class.java && key == "title" -> {
                    query.contains(EntryOB_.title as Property<T>, entry.value as String, QueryBuilder.StringOrder.CASE_INSENSITIVE).or()
                            .contains(EntryOB_.text as Property<T>, entry.value as String, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }
                info.entityClass == NoteOB::class.java && key == "title" -> {
                    query.contains(NoteOB_.title as Property<T>, entry.value as String, QueryBuilder.StringOrder.CASE_INSENSITIVE).or()
                            .contains(NoteOB_.text as Property<T>, entry.value as String, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }
                else -> query.contains(info.allProperties.first { it.name == key }, entry.value as String, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }
        }
        // Sort fields are paired with asDescendings by index, so asDescendings needs at least as
        // many entries as fields. Unknown fields are skipped, and fields are applied in list
        // order.
        spec.sort.fields.forEachIndexed { index, s ->
            info.allProperties.find { it.name == s }?.let { property ->
                if (spec.sort.asDescendings[index]) {
                    query.order(property, QueryBuilder.DESCENDING)
                } else query.order(property)
            }
        }
        return query.build()
    }

    /**
     * The queue or put runs only when the Completable is subscribed. While a transaction is open,
     * an item saved but never subscribed is not queued and so is not written at commit.
     */
    private fun saveItem(item: BaseModelOB<E>): Completable {
        return if (inTransaction) {
            Completable.fromAction { toPut.add(item) }
        } else {
            Completable.fromAction {
                boxStore.boxFor(item.javaClass).put(item)
            }
        }

    }
}
