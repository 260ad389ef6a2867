/*
 * Exposes one user's part of the Firebase Realtime Database, rooted at userRef, as Reaktive Maybe,
 * Single and Completable streams behind the Firebase interface. Reads attach a one-shot
 * single-value listener. For Maybe reads an absent node completes empty and a present one emits
 * success, and a cancelled read becomes an error, sometimes reported to CrashReporter first.
 * Writes run updateChildren or setValue inside completableFromFunction, so they complete once the
 * call returns, without waiting for the returned Task. Sync operations live under
 * syncData/updates, keyed by id.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.data.getClassFB
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.ItemId
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.appcore.component.FirebaseGetUserInfoException
import org.welvitra.diary.core.data.firebase.FirebaseListenForSingleValueEventException
import org.welvitra.diary.appcore.component.FirebaseNoSyncDataException
import org.welvitra.diary.core.data.firebase.FirebasePermissionDeniedException
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.sync.AllRemoteData
import org.welvitra.diary.core.data.sync.LatestOperation
import org.welvitra.diary.core.data.sync.LatestSyncData
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.getStringStackTrace
import timber.log.Timber

/**
 * Every path used below is relative to userRef; uid is only put into error values and never used
 * to build a path.
 */
class FirebaseImpl(val uid: String, val userRef: DatabaseReference) : Firebase {

    /**
     * Reads userRef/<modelType>/<id> once. The class comes from getClassFB(model) and the cast to
     * T is unchecked, so a T that does not match the model fails only where the caller uses the
     * value.
     */
    override fun <E : Entity, T : BaseModelFB<E>> getFirebaseItem(model: EntityModel<out E>, id: String): Maybe<T> {
        return maybe<T> { emitter ->
            val ref = userRef.child(model.modelType).child(id)
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    emitter.onError(FirebaseListenForSingleValueEventException(databaseError.toString()))
                }

                override fun onDataChange(p0: DataSnapshot) {
                    // A missing node gives a null snapshot value, so the Maybe completes empty
                    // rather than failing.
                    val value: T? = p0.getValue(getClassFB(model)) as T?
                    if (value == null) emitter.onComplete()
                    else emitter.onSuccess(value)
                }

            })

        }
    }

    /**
     * Shared one-shot reader for a child path. On cancel it reports a RuntimeException naming the
     * path to CrashReporter, then emits the bare database exception.
     */
    private fun <T> getDataByPath(clazz: Class<T>, path: String): Maybe<T> {
        return maybe<T> { emitter ->
            val ref = userRef.child(path)
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    CrashReporter.logException(
                        RuntimeException(
                            "Fail to get data for path: $path",
                            databaseError.toException()
                        )
                    )
                    emitter.onError(databaseError.toException())
                }

                override fun onDataChange(p0: DataSnapshot) {
                    val value = p0.getValue(clazz)
                    if (value == null) emitter.onComplete()
                    else emitter.onSuccess(value)
                }

            })

        }
    }

    override fun getRemoveAdsChallenge(): Maybe<RemoveAdsChallengeFirebaseModel> {
        return getDataByPath(RemoveAdsChallengeFirebaseModel::class.java, "removeAdsChallenge")
    }

    /**
     * Multi-location update relative to userRef. Only errors thrown while making the call reach
     * the subscriber; a write the server rejects still completes.
     */
    override fun updateChildren(map: Map<String, Any?>): Completable {
        return completableFromFunction {
            userRef.updateChildren(map)
        }
    }

    override fun createId(modelType: String): String {
        // push() makes a new child key on the client without writing anything; the elvis turns a
        // null key into a NullPointerException.
        return userRef.child(modelType).push().key ?: throw NullPointerException()
    }

    override fun updateUserInfo(firebaseUserInfo: UserInfoFB): Completable {
        return completableFromFunction {
            val ref = userRef.child("userInfo")
            ref.updateChildren(firebaseUserInfo.toUpdateMap())
        }.doOnBeforeError {
            loge { "FirebaseImpl updateUserInfo: error ${firebaseUserInfo.toUpdateMap()}" }
            logException(it)
        }
    }

    override fun getUserInfo(): Maybe<UserInfoFB> {
        return maybe<UserInfoFB> { emitter ->
            val ref = userRef.child("userInfo")
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    // Only a DatabaseException with code -3 becomes
                    // FirebasePermissionDeniedException carrying uid. Every other failure becomes
                    // FirebaseGetUserInfoException with the ref, message, code, details and stack
                    // trace.
                    val e: Throwable = if (databaseError.toException() is DatabaseException && databaseError.code == -3) FirebasePermissionDeniedException(uid)
                    else FirebaseGetUserInfoException(
                        "$userRef \n" +
                                "message: ${databaseError.message} \n" +
                                "code: ${databaseError.code}\n" +
                                "detail: ${databaseError.details} " +
                                "error: ${databaseError.toException().getStringStackTrace()}"
                    )
                    emitter.onError(e)
                }

                override fun onDataChange(p0: DataSnapshot) {
                    val userInfo: UserInfoFB? = p0.getValue(UserInfoFB::class.java)
                    if (userInfo == null) emitter.onComplete()
                    else emitter.onSuccess(userInfo)
                }

            })

        }
    }

    /**
     * Makes a fresh push key under the model's type node through createId, so each call returns a
     * different id.
     */
    override fun idForModel(model: EntityModel<*>): String {
        return createId(model.modelType)
    }

    override fun addOperation(id: String, operation: LatestOperation): Completable {
        return completableFromFunction {
            // updateChildren merges the fields of operation.toMap() into the existing node instead
            // of replacing the whole operation.
            userRef.child("syncData").child("updates").child(id).updateChildren(operation.toMap())
        }
    }

    override fun deleteOperation(id: String): Completable {
        // Writing null removes the node at syncData/updates/<id>.
        return completableFromFunction { userRef.child("syncData").child("updates").child(id).setValue(null) }

    }

    /**
     * Unlike the Maybe readers, this always succeeds on data change, even when the updates node is
     * empty (childrenCount 0).
     */
    override fun getLatestOperations(): Single<LatestSyncData> {
        return single<LatestSyncData> { emitter ->
            userRef.child("syncData").child("updates").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    // Records both the uid this instance was built with and the currently
                    // signed-in uid, so a mismatch between them shows up in the report.
                    val e = FirebaseNoSyncDataException(uid, FirebaseAuth.getInstance().currentUser?.uid, databaseError.toString())
                    CrashReporter.logException(e)
                    emitter.onError(e)
                }

                override fun onDataChange(p0: DataSnapshot) {
                    Timber.e("getLatestOperations success count = ${p0.childrenCount}")
                    // The whole updates snapshot is handed over together with Android.deviceId;
                    // parsing happens in LatestRemoteDataOperationsImpl.
                    val latestRemoteDataOperations = LatestRemoteDataOperationsImpl(p0, Android.deviceId)
                    emitter.onSuccess(LatestSyncData(latestRemoteDataOperations))
                }

            })

        }
    }

    override fun putToCorruptedSection(
        itemMap: HashMap<String, Any>,
        itemId: ItemId,
        dataModel: EntityModel<*>
    ): Completable {
        // Copies the item's map to corrupted/<modelType>/<itemId.id> as a merge, without touching
        // the item's normal location.
        return completableFromFunction { userRef.child("corrupted").child(dataModel.modelType).child(itemId.id).updateChildren(itemMap) }

    }

    /**
     * Unlike the other writes, this waits for the auth Task and completes or fails on its result.
     */
    override fun setPassword(password: String): Completable = completable { emitter ->
        val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        user?.updatePassword(password)?.addOnCompleteListener { task ->
            if (task.isSuccessful){
                emitter.onComplete()
            }else{
                // A failed task without an exception still fails the Completable, using an
                // IllegalStateException that includes the task.
                emitter.onError(task.exception ?: IllegalStateException("setPassword: error on updatePassword: $task"))
            }

        }
            ?: emitter.onError(IllegalStateException("setPassword: user null"))
    }

    override fun updateValueForPath(path: String, value: Map<String, Any>): Completable {
        // Merges value into userRef/<path>; keys already under the path that are not in the map
        // stay as they are.
        return completableFromFunction { userRef.child(path).updateChildren(value) }
    }

    override fun getAllUserData(): Single<AllRemoteData> {
        // Reads the entire user subtree in one snapshot, so the cost grows with all of the user's
        // stored data.
        return single { emitter ->
            val ref = userRef
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Timber.e("getAllUserData onCancelled $databaseError")
                    emitter.onError(FirebaseListenForSingleValueEventException(databaseError.toString()))
                }

                override fun onDataChange(p0: DataSnapshot) {
                    Timber.e("getAllUserData success")
                    // The raw snapshot is wrapped in AllRemoteUserDataImpl without any parsing
                    // here.
                    emitter.onSuccess(AllRemoteData(AllRemoteUserDataImpl(p0)))
                }

            })

        }
    }
}
