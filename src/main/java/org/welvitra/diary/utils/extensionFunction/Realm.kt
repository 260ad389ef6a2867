package org.welvitra.diary.utils.extensionFunction

import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemNotFoundException
import org.welvitra.diary.models.Device
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.appcore.extensionFunction.currentTime

/** The stored object of clazz with this id, or null. */
fun <T : RealmModel> Realm.getItemNullable(clazz: Class<T>, id: String): T? =
        where(clazz).equalTo("id", id).findFirst()

/** Completes empty when there is no object of clazz with this id. */
fun <T : RealmModel> Realm.getItemMaybe(clazz: Class<T>, id: String): Maybe<T> =
        Maybe.fromCallable { getItemNullable(clazz, id) }

@JvmName("getItemMaybeOf")
fun <T : RealmModel> getItemMaybe(realm: Realm, clazz: Class<T>, id: String): Maybe<T> = realm.getItemMaybe(clazz, id)

/** Fails with ItemNotFoundException when there is no object of clazz with this id. */
fun <T : BaseModel> Realm.getItemSingle(clazz: Class<T>, id: String): Single<T> =
        getItemMaybe(clazz, id).switchIfEmpty(Single.error { ItemNotFoundException(Item(clazz, id)) })

/**
 * This device's record, made (with no sync yet) when it is missing.
 */
fun Realm.getThisDevice(): Device {
    val deviceId = Environment.deviceId
    where(Device::class.java).equalTo("id", deviceId).findFirst()?.let { return it }
    val inTransaction = isInTransaction
    if (!inTransaction) beginTransaction()
    val device = copyToRealmOrUpdate(Device(deviceId, 0, 0))
    if (!inTransaction) commitTransaction()
    return device
}

fun <T : RealmModel> T.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}

fun <T : RealmModel> T.addChangeListener(listener: RealmChangeListener<T>) {
    RealmObject.addChangeListener(this, listener)
}

fun <T : RealmModel> T.removeChangeListener(listener: RealmChangeListener<T>) {
    RealmObject.removeChangeListener(this, listener)
}

/** Changed now and to be synced. */
fun BaseModel.markAsChanged() {
    markAsChanged(currentTime())
}

@JvmName("markAsChangedOf")
fun markAsChanged(model: BaseModel) {
    model.markAsChanged()
}

private fun BaseModel.markAsChanged(time: Long) {
    isNeedCheckSync = true
    dateLastChanged = time
}

fun BaseModel.markAsSynced() {
    isNeedCheckSync = false
}

/** Both changed at the same moment. */
infix fun BaseModel.markAsChangedTogetherWith(other: BaseModel) {
    val time = currentTime()
    markAsChanged(time)
    other.markAsChanged(time)
}
