/*
 * Supplies default repository operations that hand work to a RepositoryHelper and tie it to this
 * repository's entity model. Raw string ids are wrapped as Item values bound to model before they
 * reach the helper. Queries pass model along so that results come back typed as T. Transactions
 * are opened with startTransaction and finished with commitTransaction.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.loge

interface NewRepository<T : Entity> {
    val helper: RepositoryHelper<T>
    val model: EntityModel<T>


    fun addNew(noIdItem: T): Single<T> {
        return helper.addNew(noIdItem)
    }

    fun startTransaction() {
        helper.startTransaction()
        loge { "NewRepository startTransaction: " }
    }

    fun commitTransaction() {
        helper.commitTransaction()
    }

    fun markNeedCheckSyncFalse(id: String): Completable {
        return helper.markNeedCheckSyncFalse(id.toItem())
    }

    /**
     * Finds T items that belong to the container, using the container's own model and id rather
     * than this repository's model.
     */
    fun <E : Entity> itemsOf(container: Item<E>): Single<List<T>> {
        return helper.query(QuerySpec.itemsOf(container.model, container.id), model)
    }

    fun setTitle(id: String, title: String): Completable {
        // The "title" field name goes to the helper, and the lambda sets the same title on the
        // entity it is given.
        return helper.doUpdateSingleField(id.toItem(), "title", title) {
            it.title = title
        }
    }

    fun saveRemoteItem(item: T): Completable {
        return helper.saveToRemote(item)
    }

    fun saveLocalItem(item: T, markAsChanged: Boolean): Completable {
        return helper.saveToLocal(item, markAsChanged)
    }

    fun getLocalItem(id: String): Maybe<T> {
        return helper.getItem(id.toItem())
    }

    fun getRemoteItem(id: String): Maybe<T> {
        return helper.getRemoteItem(id.toItem())
    }

    fun resolveCorruptedItem(id: String, remoteItem: T?): Completable {
        return helper.resolveCorruptedItem(id.toItem(), remoteItem)
    }

    fun save(item: T): Completable {
        return helper.save(item)
    }

    fun delete(id: String) : Completable {
        return helper.delete(id.toItem())
    }

    fun query(spec: QuerySpec): Single<List<T>> {
        return helper.query(spec, model)
    }

    /**
     * Runs the full query and keeps only the first element, so an empty result becomes an empty
     * Maybe instead of an error.
     */
    fun first(spec: QuerySpec): Maybe<T> {
        return helper.query(spec, model).flatMapMaybe {
            if (it.isEmpty()) Maybe.empty<T>() else Maybe.just(it.first())
        }
    }

    fun count(spec: QuerySpec): Single<Long> {
        return helper.count(spec, model)
    }
    /**
     * A null id skips the helper and returns null, and the result comes back synchronously rather
     * than as a stream.
     */
    fun getBlocking(id: String?): T? {
        return id?.let { helper.getBlocking(it.toItem()) }
    }

    /**
     * Binds a raw id to this repository's model, so "abc" becomes Item(model, "abc").
     */
    fun String.toItem(): Item<T> {
        return Item(model, this)
    }
}
