/*
 * Turns Firebase model saves, deletes and field updates into update maps through
 * FirebaseUpdateMapper, then writes them with firebase.updateChildren. Between startTransaction
 * and commitTransaction, applyUpdates adds each map to one pending HashMap instead of writing it.
 * On commit, that map goes out in a single updateChildren call, but only if it is not empty. Calls
 * must follow start-then-commit order: starting twice throws IllegalStateException, and committing
 * without a start throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.data.ItemId
import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.modelType

class FBRepositoryHelper {

    val firebase: Firebase
    val deviceId: String
    val mapper: FirebaseUpdateMapper
    /**
     * Set together by startTransaction and cleared together by commitTransaction, so
     * transactionMap is non-null exactly while inTransaction is true.
     */
    private var inTransaction: Boolean = false
    private var transactionMap: HashMap<String, Any?>? = null

    constructor(firebase: Firebase, deviceId: String) {
        this.firebase = firebase
        this.deviceId = deviceId
        mapper = FirebaseUpdateMapper(deviceId)
    }

    fun startTransaction() {
        if (inTransaction) throw IllegalStateException("Already in transaction")
        inTransaction = true
        transactionMap = HashMap()
    }

    fun commitTransaction() {
        if (!inTransaction) throw IllegalArgumentException("Not in a transaction")
        transactionMap!!.apply {
            if (isNotEmpty()) {
                // commitTransaction returns before this write completes, and a failure is only
                // printed through printStackTrace.
                firebase.updateChildren(this).subscribe({}, { it.printStackTrace() })
            }
        }
        inTransaction = false
        transactionMap = null
    }

    fun newId(model: EntityModel<*>): Single<String> {
        return Single.fromCallable { firebase.createId(model.modelType) }
    }

    fun <E: Entity, T: BaseModelFB<E>> getItem(item: Item<E>): Maybe<T> {
        return firebase.getFirebaseItem(item.model, item.id)
    }

    fun save(item: BaseModelFB<*>): Completable {
        return applyUpdates(mapper.toSave(item))
    }

    fun delete(item: BaseModelFB<*>): Completable {
        return applyUpdates(mapper.toDelete(item))
    }

    fun updateSingleField(item: BaseModelFB<*>, field: String, value: Any?): Completable {
        return applyUpdates(mapper.toUpdateValue(item, field, value))
    }

    fun updateMultipleField(item: BaseModelFB<*>, map: Map<String, Any?>): Completable {
        return applyUpdates(mapper.toUpdateValues(item, map))
    }

    fun <T: Entity>copyToCorruptedSection(item: Item<T>): Completable {
        // If the item is not found, the empty Maybe makes flatMapCompletable complete without
        // calling the lambda, so nothing is copied.
        return firebase.getFirebaseItem(item.model, item.id)
                .flatMapCompletable {
                    firebase.putToCorruptedSection(it.toMap(), ItemId(item.id), item.model)
                }
    }

    // While in a transaction the updates are buffered until commit, otherwise they are written directly
    private fun applyUpdates(updates: HashMap<String, Any?>): Completable {
        return if (inTransaction) {
            // putAll overwrites keys already buffered, so a later update to the same path replaces
            // the earlier value.
            Completable.fromAction { transactionMap!!.putAll(updates) }
        } else {
            firebase.updateChildren(updates)
        }
    }
}
