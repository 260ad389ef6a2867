/*
 * Gives every model repository a shared set of Rx operations with no per-type code: implementers
 * supply only clazz and helper. Each default method turns a String id into an Item typed by clazz,
 * then forwards to the matching RepositoryHelper function inside with(helper). Writes return
 * Completable, reads return Maybe or Single, and change streams return Observable. Some methods
 * accept a null Realm while others demand one, so callers must pass an open instance wherever the
 * signature is non-null.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.screen.base.BaseModel

interface Repository<T: BaseModel> {
    val clazz: Class<T>
    val helper: RepositoryHelper

    /**
     * Member extension, usable only in implementers and these default bodies; tagging the id with
     * clazz lets the one shared helper work on the right model type.
     */
    fun String.toItem(): Item<T> {
        return Item(clazz, this)
    }

    /**
     * The helper receives both the field name and a lambda that sets the title on the object it is
     * given; realm defaults to null.
     */
    fun setTitle(id: String, title: String, realm: Realm? = null): Completable = with(helper) {
        doUpdateSingleField(id.toItem(), realm, "title", title) { it.setTitle(title) }
    }

    fun markNeedCheckSyncFalse(id: String, realm: Realm): Completable = with(helper) {
        markNeedCheckSyncFalse(id.toItem(), realm)
    }

    fun delete(id: String, realm: Realm?): Completable = with(helper) {
        delete(id.toItem(), realm)
    }

    fun syncLocalItem(id: String): Completable = with(helper) {
        syncLocalItem(id.toItem())
    }

    fun resolveCorruptedItem(spec: ResolveCorruptedItemSpec<out T>): Completable = with(helper) {
        resolveCorruptedItem(spec.id.toItem(), spec.firebaseItem, spec.realm)
    }

    /**
     * No id exists yet, so clazz is passed on directly and the newly created id comes back as an
     * ItemId.
     */
    fun newItemWithTitle(title: String, realm: Realm?): Single<ItemId> = with(helper) {
        newItemWithTitle(clazz, title, realm)
    }

    fun addNew(noIdItem: T, realm: Realm?): Single<ItemId> = with(helper) {
        addNew(clazz, noIdItem, realm)
    }

    fun saveItem(localItem: T, realm: Realm?, markAsItemChanged: Boolean): Completable = with(helper) {
        save(localItem, realm, markAsItemChanged)
    }

    fun saveLocalItem(localItem: T, realm: Realm?, markAsItemChanged: Boolean): Completable = with(helper) {
        saveToLocal(localItem, realm, markAsItemChanged)
    }

    fun saveRemoteItem(remoteItem: T): Completable = with(helper) {
        saveToRemote(remoteItem)
    }

    fun getLocalItem(id: String, realm: Realm): Maybe<T> = with(helper) {
        getItem(id.toItem(), realm)
    }

    fun getRemoteItem(id: String): Maybe<T> = with(helper) {
        getRemoteItem(id.toItem())
    }

    fun getLocalItemAndNotifyDataChanges(id: String, realm: Realm): Observable<SingleItemResult<T>> = with(helper) {
        getItemAndNotifyChanges(id.toItem(), realm)
    }

    fun query(itemsInfo: ItemsInfo, realm: Realm): Single<out List<T>> = with(helper) {
        query(clazz, itemsInfo, realm)
    }

    fun querySnapshot(itemsInfo: ItemsInfo, realm: Realm): Single<out List<T>> = with(helper) {
        querySnapshot(clazz, itemsInfo, realm)
    }

    fun queryDataAndChanges(itemsInfo: ItemsInfo, realm: Realm): Observable<DataUpdate> = with(helper) {
        queryDataAndChanges(clazz, itemsInfo, realm)
    }

}
