/*
 * Wraps an ObjectBox store for one entity model: it turns QuerySpec filters into ObjectBox queries
 * and exposes reads and writes as Reaktive Single, Maybe and Completable values. A write either
 * goes straight to a box or, when a transaction id is given, is staged in an in-memory Transaction
 * kept under that id. startTransaction must create the entry before save or delete can stage into
 * it. commitTransaction then puts the staged items, removes the staged deletions and drops the
 * entry. Reads either look up explicit ids one at a time or go through buildQuery, which adds
 * conditions for each spec section in a fixed order and finishes with the sort orders.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.data.getClassOB

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction

import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.exception.DbException
import io.objectbox.query.OrderFlags
import io.objectbox.query.Query

import app.ixbetro.data.objectBox.EntryOB
import app.ixbetro.data.objectBox.EntryOB_
import org.welvitra.diary.appcore.data.objectBox.NoteOB
import org.welvitra.diary.appcore.data.objectBox.NoteOB_
import org.welvitra.diary.appcore.data.objectBox.TemplateOB
import org.welvitra.diary.appcore.data.objectBox.TemplateOB_
import org.welvitra.diary.appcore.data.objectBox.ProgressOB
import org.welvitra.diary.appcore.data.objectBox.ProgressOB_
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.entity.BaseModelOB
import io.objectbox.query.QueryBuilder

class OBRepositoryHelper<E : Entity>(val boxStore: BoxStore, model: EntityModel<out E>) {
    /**
     * Staged writes per transaction id; an id is present from startTransaction until a successful
     * commitTransaction.
     */
    private val transactions = mutableMapOf<String, Transaction<E>>()
    val model = model as EntityModel<E>

    /**
     * Staging is keyed by item.id, so the last action on an id wins: a delete followed by a save
     * of id "a" leaves "a" only in toPut, and saving "a" twice keeps only the second object. The
     * exception is thrown inside the completable, so it reaches the subscriber as an error.
     */
    private fun addToTransactionPut(item: BaseModelOB<E>, transactionId: String): Completable = completableFromFunction {
         transactions[transactionId]?.let { transaction ->
             transaction.toRemove.remove(item.id)
             transaction.toPut[item.id] = item

         } ?: throw IllegalStateException("addToTransactionPut not in a transaction $transactionId")

    }

    /**
     * An item whose longId is 0 is skipped without touching the map, so in that case a missing
     * transaction is not reported either.
     */
    internal fun addToTransactionRemove(item: BaseModelOB<E>, transactionId: String): Completable = completableFromFunction {
        if (item.longId != 0L) {
            transactions[transactionId]?.let { transaction ->
                transaction.toPut.remove(item.id)
                transaction.toRemove[item.id] = item
            } ?: throw IllegalStateException("addToTransactionRemove not in a transaction $transactionId")

        }
    }

    /**
     * Conditions are added section by section in the order below; ObjectBox joins consecutive
     * conditions with AND unless or() is placed between them.
     */
    private fun <T : BaseModelOB<E>> buildQuery(spec: QuerySpec, info: EntityInfo<T>): Query<T> {
        val box = boxStore.boxFor(info.entityClass)
        val builder = box.query()
        // Matches rows whose property named after the item's modelType contains the item's id,
        // case-insensitively.
        spec.itemsOf?.let { item ->
            val property = info.allProperties.firstOrNull { it.name ==  item.modelType }
            if (property != null) {
                builder.contains(property, item.id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                // If the entity also has a property named after the progress model type, any row
                // that references one of the item's progresses also matches, through or().
                info.allProperties.firstOrNull { it.name == ProgressModel.modelType }?.let { progressProperty ->
                    progressesOfItem(item).forEach { progress ->
                        builder.or().contains(progressProperty, progress.id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }
                }
            } else {
                // no property links to this item type: build a query that matches nothing
                info.allProperties.first { it.name == "title" }.let {
                    // Returns at once, skipping every later section including sorting; if the
                    // entity has no "title" property, first throws NoSuchElementException instead.
                    return builder.contains(it, "nothing here, jfdsflknrnewrwelrew, return empty", QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
                }
            }
        }

        // first() throws NoSuchElementException for an unknown property name in isNull and
        // isNotNull, while the later sections use firstOrNull and skip unknown names.
        spec.isNull.forEach { prop ->
            info.allProperties.first { it.name == prop }.let {
                builder.isNull(it)
            }
        }

        spec.isNotNull.forEach { prop ->
            info.allProperties.first { it.name == prop }.let {
                builder.notNull(it)
            }
        }

        // The runtime type of the value picks the overload: Int is widened to Long, and Double is
        // compared with a tolerance of 0.00001, so 1.0 matches a stored 1.000005. Any other type
        // throws IllegalArgumentException.
        spec.equals_.forEach { (prop, value) ->
            info.allProperties.firstOrNull { it.name == prop }?.let { property ->
                when (value) {
                    is Boolean    -> builder.equal(property, value)
                    is String     -> builder.equal(property, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    is Long       -> builder.equal(property, value)
                    is Int        -> builder.equal(property, value.toLong())
                    is Double -> builder.equal(property, value, 0.00001)
                    else          -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                }
            }
        }

        // An ArrayList value adds one notEqual condition per element, so ["a", "b"] excludes both
        // values; elements of an unsupported type throw.
        spec.notEquals.forEach { (prop, value) ->
            info.allProperties.firstOrNull { it.name == prop }?.let { property ->
                when (value) {
                    is Boolean -> builder.notEqual(property, value)
                    is String  -> builder.notEqual(property, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    is Long    -> builder.notEqual(property, value)
                    is Int     -> builder.notEqual(property, value.toLong())
                    is ArrayList<*> -> {
                        value.forEach { value ->
                            when (value) {
                                is Boolean -> builder.notEqual(property, value)
                                is String -> builder.notEqual(property, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                is Long -> builder.notEqual(property, value)
                                is Int -> builder.notEqual(property, value.toLong())
                                else -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                            }
                        }
                    }
                    else       -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                }
            }
        }

        // Comparisons are strict. Each list element adds its own AND-ed bound, so [5, 10]
        // effectively means less than 5.
        spec.lessThan.forEach { (prop, value) ->
            info.allProperties.firstOrNull { it.name == prop }?.let { property ->
                when (value) {
                    is Int     -> builder.less(property, value.toLong())
                    is Long    -> builder.less(property, value)
                    is Double -> builder.less(property, value)
                    is ArrayList<*> -> {
                        value.forEach { value ->
                            when (value) {
                                is Int -> builder.less(property, value.toLong())
                                is Long -> builder.less(property, value)
                                is Double -> builder.less(property, value)
                                else -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                            }
                        }
                    }
                    else       -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                }
            }
        }

        // As with lessThan, list elements are AND-ed, so [5, 10] effectively means greater than
        // 10.
        spec.greaterThan.forEach { (prop, value) ->
            info.allProperties.firstOrNull { it.name == prop }?.let { property ->
                when (value) {
                    is Int     -> builder.greater(property, value.toLong())
                    is Long    -> builder.greater(property, value)
                    is Double -> builder.greater(property, value)
                    is ArrayList<*> -> {
                        value.forEach { value ->
                            when (value) {
                                is Int -> builder.greater(property, value.toLong())
                                is Long -> builder.greater(property, value)
                                is Double -> builder.greater(property, value)
                                else -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                            }
                        }
                    }
                    else          -> throw IllegalArgumentException("not the right property type: ${property.name} - $value")
                }
            }
        }

        // For entries, notes and templates, a "title" search is widened to the text fields through
        // or(); every other name falls through to a plain contains on that property.
        spec.contain.forEach { (prop, value) ->
            if (info.entityClass == EntryOB::class.java && prop == "title") {
                // a title search on entries also matches their text
                builder.contains(EntryOB_.title as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE).or().contains(EntryOB_.text as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            } else if (info.entityClass == NoteOB::class.java && prop == "title") {
                builder.contains(NoteOB_.title as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE).or().contains(NoteOB_.text as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }  else if (info.entityClass == TemplateOB::class.java && prop == "title") {
                // A template matches when its own title, entryTitle or entryText contains the
                // value.
                builder.contains(TemplateOB_.title as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE).or().contains(TemplateOB_.entryTitle as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE).or().contains(TemplateOB_.entryText as Property<T>, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            } else {
                // An unknown property name is skipped, so that filter has no effect.
                info.allProperties.firstOrNull { it.name == prop }?.let { ob ->
                    builder.contains(ob, value, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }
            }
        }

        // asDescendings is read at the same index as fields and must be at least as long. Earlier
        // fields take precedence, and unknown names are skipped.
        spec.sort.fields.forEachIndexed { index, spec_field ->
            info.allProperties.firstOrNull { it.name == spec_field }?.let { ob_property ->
                if (spec.sort.asDescendings[index]) {
                    builder.order(ob_property, OrderFlags.DESCENDING)
                } else {
                    builder.order(ob_property)
                }
            }
        }

        return builder.build()
    }

    /**
     * The put and remove sets never share an id, because staging removes the id from the other
     * map. The entry is dropped only after both box calls return, so if one throws, the
     * transaction stays registered.
     */
    fun commitTransaction(transactionId: String) {
        if (transactions.containsKey(transactionId)) {
            // The target box comes from the model's class, not from each staged item's own class.
            boxStore.boxFor(model.getClassOB()).put(transactions[transactionId]!!.toPut.values)
            boxStore.boxFor(model.getClassOB()).remove(transactions[transactionId]!!.toRemove.values)
            transactions.remove(transactionId)
        } else {
            throw IllegalArgumentException("OBRepositoryHelper Not in a transaction $transactionId")
        }
    }

    /**
     * Builds the same query as the non-id path of query, but byIds, offset and limit play no part
     * in the count.
     */
    fun <T : BaseModelOB<E>> count(spec: QuerySpec, info: EntityInfo<T>): Single<Long> = singleFromFunction {
        currentTime()
        return@singleFromFunction buildQuery(spec, info).count()
    }

    fun delete(item: Item<E>, transactionId: String?): Completable {
        // If no stored object is found, the Maybe is empty and flatMapCompletable completes
        // without deleting anything.
        return getItem<BaseModelOB<E>>(item).flatMapCompletable { obItem ->
            when (transactionId) {
                null -> {
                    completableFromFunction {
                        // An object with longId 0 was never stored, so nothing is removed.
                        if (obItem.longId != 0L) boxStore.boxFor(obItem.javaClass).remove(obItem)
                    }
                }
                else -> addToTransactionRemove(obItem, transactionId)

            }
        }
    }

    /**
     * Runs the lookup at once on the calling thread, and the result is cast to the caller's chosen
     * T.
     */
    fun <T : BaseModelOB<E>> getBlocking(item: Item<E>): T? {
        return boxStore.findItemById(item.model, item.id) as T?
    }

    fun <T : BaseModelOB<E>> getItem(item: Item<E>): Maybe<T> {
        // maybeOfNotNull receives an already computed value, so the lookup runs when getItem is
        // called, not when the Maybe is subscribed.
        return maybeOfNotNull(boxStore.findItemById(item.model, item.id))
    }

    fun isDatabaseClosed() = boxStore.isClosed

    /**
     * Returns the ProgressOB rows whose property, named after the item's modelType, contains the
     * item's id. It returns an empty list when ProgressOB has no such property.
     */
    fun progressesOfItem(item: Item<*>): List<ProgressOB> {
        val properties = ProgressOB_.__ALL_PROPERTIES

        properties.firstOrNull { it.name ==  item.modelType }?.let { property ->
            val progressBox = boxStore.boxFor(ProgressOB::class.java)

            return progressBox.query().contains(property, item.id, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find() ?: listOf<ProgressOB>()

        } ?: return listOf<ProgressOB>()

    }

    /**
     * The work runs when the Single is subscribed, and any other exception from buildQuery, such
     * as NoSuchElementException, becomes the Single's error.
     */
    fun <T : BaseModelOB<E>> query(spec: QuerySpec, info: EntityInfo<T>): Single<List<T>> = singleFromFunction {
                // A non-empty byIds list overrides every other filter, as well as offset, limit
                // and sort.
                if (!spec.byIds.isNullOrEmpty()) {
                    val result = mutableListOf<T>()
                    val box = boxStore.boxFor(info.entityClass)
                    // Runs one query per id, so results follow the order of byIds; ids with no
                    // match are skipped, and a duplicate id yields the row twice.
                    spec.byIds.forEach { id ->
                        val item = box.query().equal(info.allProperties.first { it.name == "id" }, id, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
                        if (item != null) result.add(item)
                    }
                    result
                } else {
                    try {
                        // offset and limit are passed to find, so paging happens in the database.
                        return@singleFromFunction buildQuery(spec, info).find(spec.offset, spec.limit)
                    } catch (e: IllegalStateException) {
                        // IllegalStateException and DbException are turned into an empty result
                        // rather than an error.
                        listOf<T>()
                    } catch (e: DbException) {
                        listOf<T>()
                    }
                }
            }

    fun save(item: BaseModelOB<E>, transactionId: String?): Completable {
        return when (transactionId) {
            // Without a transaction, the put happens on subscription into the box for the item's
            // own runtime class.
            null -> completableFromFunction {
                boxStore.boxFor(item.javaClass).put(item)
            }
            else -> addToTransactionPut(item, transactionId)
        }
    }

    /**
     * A duplicate id is rejected, so a running transaction can't be reset by starting it again.
     */
    fun startTransaction(transactionId: String) {
        if (transactions.containsKey(transactionId)) {
            throw IllegalStateException("OBRepositoryHelper Already in transaction $transactionId")
        } else {
            transactions[transactionId] = Transaction(transactionId)
        }
    }

    /**
     * Both maps are keyed by item.id, and an id sits in at most one of them.
     */
    data class Transaction<E : Entity>(val id: String, val toPut: HashMap<String, BaseModelOB<E>> = hashMapOf(), val toRemove: HashMap<String, BaseModelOB<E>> = hashMapOf())
}
