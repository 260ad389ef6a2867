/*
 * Exposes one user's subtree of the Firebase Realtime Database as RxJava sources and plain write
 * calls. Reads attach a listener inside a create block, so nothing is queried until subscription,
 * and map the snapshot or the cancellation onto the emitter. Writes use updateChildren or
 * setValue. Writes wrapped in Completable.fromAction also wait for subscription, but they complete
 * once the call returns, without waiting for the server to confirm. Child locations come from a
 * freshly created model instance's firebaseLocation, so model classes need a no-arg constructor.
 */
package org.welvitra.diary.data.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.data.FirebaseGetUserInfoException
import org.welvitra.diary.data.FirebaseListenForSingleValueEventException
import org.welvitra.diary.data.FirebaseNoSyncDataException
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.data.sync.DatabaseData
import org.welvitra.diary.data.sync.LatestSyncData
import org.welvitra.diary.models.LatestOperation
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.screen.base.BaseModel
import timber.log.Timber

/**
 * Every location this class touches is under userRef, so uid decides whose data is read and
 * written.
 */
class Firebase(val uid: String): IdGenerator {

    /**
     * Built once at construction and shared by all methods; later paths are always relative to
     * users/<uid>.
     */
    val userRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("users").child(uid)

    fun createId(clazz: Class<out BaseModel>): String {
        // push() makes a unique, time-ordered key on the client without writing anything, and
        // key!! asserts that it is present. newInstance throws if the class lacks an accessible
        // no-arg constructor.
        return userRef.child(clazz.newInstance().firebaseLocation).push().key!!
    }

    /**
     * Gives an id from the same model location that createId uses for the model's class.
     */
    override fun idForModel(model: DataModel): String {
        return createId(model.clazz)
    }

    /**
     * Emits the item when the node deserializes into clazz. It completes empty when getValue
     * returns null, which happens for a missing node. A cancelled read becomes an error wrapping
     * the DatabaseError.
     */
    fun <T: BaseModel> getFirebaseItem(clazz: Class<out T>, id: String): Maybe<T> = Maybe.create {
        userRef.child(clazz.newInstance().firebaseLocation)
                .child(id)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(p0: DatabaseError) {
                        it.onError(FirebaseListenForSingleValueEventException(p0))
                    }

                    override fun onDataChange(p0: DataSnapshot) {
                        val item = p0?.getValue(clazz)
                        if (item == null) {
                            it.onComplete()
                        } else {
                            it.onSuccess(item)
                        }
                    }
                })

    }

    /**
     * Unlike getFirebaseItem, it succeeds with the snapshot even when the node is absent, so
     * callers must check it themselves.
     */
    fun <T: BaseModel> getDataSnapshotForSingleItem(clazz: Class<out T>, id: String): Single<DataSnapshot> = Single.create {
        userRef.child(clazz.newInstance().firebaseLocation)
                .child(id)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(p0: DatabaseError) {
                        it.onError(FirebaseListenForSingleValueEventException(p0))
                    }

                    override fun onDataChange(p0: DataSnapshot) {
                        it.onSuccess(p0!!)
                    }
                })
    }

    fun updateUserInfo(firebaseUserInfo: UserInfo): Completable = Completable.fromAction {
        // updateChildren merges only the keys in the map, so other userInfo children stay as they
        // are.
        userRef.child("userInfo").updateChildren(firebaseUserInfo.toUpdateMap())
    }

    fun updateValueForPath(path: String, value: HashMap<String, Any>): Completable = Completable.fromAction {
        userRef.child(path).updateChildren(value)
    }

    /**
     * The path is relative to userRef. A missing or non-matching value completes empty instead of
     * failing.
     */
    fun <T> getDataByPath(clazz: Class<T>, path: String):Maybe<T> = Maybe.create {

        userRef.child(path)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(p0: DatabaseError) {
                        // The failure is logged with the path before the raw exception reaches the
                        // subscriber.
                        CrashReporter.logException(RuntimeException("Fail to get data for path: $path", p0!!.toException()))
                        it.onError(p0.toException())
                    }

                    override fun onDataChange(p0: DataSnapshot) {
                        if (p0 != null) {
                            val item = p0.getValue(clazz)
                            if (item == null) {
                                it.onComplete()
                            } else {
                                it.onSuccess(item)
                            }

                        } else {
                            it.onComplete()
                        }

                    }
                })

    }

    /**
     * Keeps a live listener, so it emits on the first read and again on every later change. Absent
     * values become None because RxJava 2 does not accept null in onNext.
     */
    fun <T : Any> getDataObservableByPath(clazz: Class<T>, path: String): Observable<Optional<T>> = Observable.create {
        val listener = object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
                CrashReporter.logException(RuntimeException("Fail to get data observable for path: $path", p0!!.toException()))
                it.onError(p0.toException())
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0 != null) {
                    val item = p0.getValue(clazz)
                    if (item == null) {
                        it.onNext(None)
                    } else {
                        it.onNext(Some(item))
                    }
                } else {
                    it.onNext(None)
                }

            }
        }
        userRef.child(path).addValueEventListener(listener)
        // Removes the same listener instance when the subscriber disposes. Without this, the
        // database would keep pushing updates to a dead emitter.
        it.setCancellable {
            userRef.child(path).removeEventListener(listener)
        }
    }

    /**
     * Runs immediately, not lazily. Keys may be slash-separated paths under userRef, like those
     * built by getMapPath, so several locations can change in one call.
     */
    fun updateChildren(map: Map<String, Any?>) {
        userRef.updateChildren(map)
    }

    fun putToCorruptedSection(itemMap: Map<String, Any?>, itemId: ItemId, dataModel: DataModel): Completable = Completable.fromAction {
        // Stores the raw map under corrupted/<firebaseLocation>/<id>, apart from the normal model
        // location.
        userRef.child("corrupted").child(dataModel.firebaseLocation).child(itemId.id).updateChildren(itemMap)
    }

    /**
     * Reads the whole user subtree in one request. The first log runs when this method is called,
     * not on subscription.
     */
    fun getAllUserData(): Single<DatabaseData> {
        Timber.e("getAllUserData $uid")
        return Single.create {
            userRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                    Timber.e("getAllUserData onCancelled $p0")
                    it.onError(FirebaseListenForSingleValueEventException(p0))
                }

                override fun onDataChange(p0: DataSnapshot) {
                    Timber.e("getAllUserData success")
                    it.onSuccess(DatabaseData(p0!!))
                }
            })
        }
    }

    /**
     * Reads every pending operation under syncData/updates. The error records both this instance's
     * uid and the uid currently signed in, for comparison.
     */
    fun getLatestOperations(): Single<LatestSyncData> {
        return Single.create {
            userRef.child("syncData").child("updates").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Timber.e("getLatestOperations success count = ${dataSnapshot.childrenCount}")
                    it.onSuccess(LatestSyncData(dataSnapshot))
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    val firebaseNoSyncDataException = FirebaseNoSyncDataException(uid, FirebaseAuth.getInstance().currentUser?.uid, databaseError)
                    CrashReporter.logException(firebaseNoSyncDataException)
                    it.onError(firebaseNoSyncDataException)
                }
            })
        }
    }

    fun updateOperation(id: String, operation: LatestOperation): Completable {
        return Completable.fromAction {
            // The operation merges into the node keyed by id, so an existing entry is partly
            // overwritten, not replaced.
            userRef.child("syncData").child("updates").child(id).updateChildren(operation.toMap())
        }
    }

    fun deleteOperation(id: String): Completable {
        return Completable.fromAction{
            // Writing null removes the node and all its children.
            userRef.child("syncData").child("updates").child(id).setValue(null)
        }
    }

    fun getUserInfo(): Single<Optional<UserInfo>> {
        return Single.create {
            userRef.child("userInfo").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // toOptional turns a missing userInfo into Success(None) rather than an error.
                    it.onSuccess(dataSnapshot.getValue(UserInfo::class.java).toOptional())
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // Only the reference's string goes into the exception; the DatabaseError
                    // itself is dropped.
                    val firebaseGetUserInfoException = FirebaseGetUserInfoException(userRef.toString())
                    CrashReporter.logException(firebaseGetUserInfoException)
                    it.onError(firebaseGetUserInfoException)
                }
            })
        }
    }

    fun updatePassword(password: String) {
        // getMapPath("userInfo", "appPassword") gives "/userInfo/appPassword", so only that leaf
        // is written and the other userInfo fields remain.
        val updateMap = hashMapOf<String, Any?>(getMapPath("userInfo", "appPassword") to password)
        userRef.updateChildren(updateMap)
    }

    companion object {
        fun checkIfNewUser(allUserDataDataSnapshot: DataSnapshot): Boolean {
            // A user counts as new only when none of entries, progresses and syncData exist; a
            // userInfo node alone still counts as new.
            return !allUserDataDataSnapshot.hasChild("entries") && !allUserDataDataSnapshot.hasChild("progresses") && !allUserDataDataSnapshot.hasChild("syncData")
        }

        fun getMapPath(path1: String, path2: String): String {
            // Both segments are joined as given, with no escaping, so a slash inside either adds
            // further path levels.
            return "/$path1/$path2"
        }
    }
}
