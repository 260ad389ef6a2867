/*
 * Implements the Firebase contract over one user's database node, userRef, and turns each Realtime
 * Database call into an RxJava type. Reads attach a one-shot value listener inside Maybe.create or
 * Single.create. So nothing is queried until subscription, and each new subscription queries
 * again. A missing value ends a Maybe empty instead of failing it. Writes wrap updateChildren or
 * setValue in a Completable that runs on subscription. Items live under userRef/<modelType>/<id>,
 * sync operations under syncData/updates/<id>, and profile data under userInfo.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction

import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.FirebaseGetUserInfoException
import org.welvitra.diary.appcore.component.FirebaseListenForSingleValueEventException
import org.welvitra.diary.appcore.data.ItemId
import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.firebase.LatestOperation
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallengeFirebaseModel
import org.welvitra.diary.appcore.data.sync.AllRemoteData
import org.welvitra.diary.appcore.data.sync.LatestSyncData
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.extensionFunction.getStringStackTrace
import org.welvitra.diary.business.User

import timber.log.Timber

class FirebaseImpl(val uid: String,
                   val userRef: DatabaseReference): Firebase {
    /**
     * push() makes a new unique, time-ordered child key under the model's node but writes nothing;
     * the !! throws if no key comes back.
     */
    override fun createId(modelType: String): String {
        return userRef.child(modelType).push().key!!
    }

    override fun idForModel(model: EntityModel<*>): String {
        return createId(model.modelType)
    }

    /**
     * Reads userRef/<modelType>/<id> once and deserializes it with the model's classFB.
     */
    override fun <E : Entity, T : BaseModelFB<E>> getFirebaseItem(model: EntityModel<E>, id: String): Maybe<T> {
      return Maybe.create {
          userRef.child(model.modelType).child(id).addListenerForSingleValueEvent(object : ValueEventListener {
              override fun onDataChange(p0: DataSnapshot) {
                  val firebaseItem = p0.getValue(model.classFB)
                  // A missing node gives null, which ends the Maybe empty rather than with an
                  // error, so callers see absence as a normal outcome.
                  if (firebaseItem == null) {
                      it.onComplete()
                  } else {
                      it.onSuccess(firebaseItem)
                  }
              }

              override fun onCancelled(p0: DatabaseError) {
                  it.onError(FirebaseListenForSingleValueEventException(p0.toString()))
              }

          })
      }
    }

    override fun updateUserInfo(firebaseUserInfo: UserInfoFB): Completable {
      // Merges the fields from toUpdateMap into userInfo and leaves its other children alone.
      // doOnError only runs the logging handler, so a failure still reaches the subscriber.
      return CompletableFromAction { userRef.child("userInfo").updateChildren(firebaseUserInfo.toUpdateMap()) }
              .doOnError(UpdateUserInfoErrorHandler(firebaseUserInfo))
    }

    override fun updateValueForPath(path: String, value: HashMap<String, Any>): Completable {
      // The path is relative to userRef. For example, "syncData/updates" addresses
      // userRef/syncData/updates. Only the keys in value are changed.
      return CompletableFromAction { userRef.child(path).updateChildren(value) }
    }

    /**
     * Shared one-shot read for a path below userRef. A null value ends the Maybe empty. A
     * cancelled read is reported to CrashReporter before the error is emitted.
     */
    private fun <T> fetchFromPath(clazz: Class<T>, path: String): Maybe<T> {
        return Maybe.create {
            userRef.child(path).addListenerForSingleValueEvent(object: ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                    CrashReporter.logException(RuntimeException("Fail to get data for path: $path", p0.toException()))
                    it.onError(p0.toException())
                }

                override fun onDataChange(p0: DataSnapshot) {
                    val value = p0.getValue(clazz)
                    if (value != null) {
                        it.onSuccess(value)
                    } else {
                        it.onComplete()
                    }
                }

            })
        }
    }

    /**
     * Multi-path update rooted at userRef: each map key may be a slash-separated path, and the
     * whole map is applied as one update.
     */
    override fun updateChildren(map: HashMap<String, Any>): Completable {
        return CompletableFromAction { userRef.updateChildren(map) }
    }

    override fun putToCorruptedSection(itemMap: HashMap<String, Any>, itemId: ItemId, dataModel: EntityModel<*>): Completable {
        // Copies the item's map to userRef/corrupted/<modelType>/<id>; this call does not touch
        // the item's regular node.
        return Completable.fromAction { userRef.child("corrupted").child(dataModel.modelType).child(itemId.id).updateChildren(itemMap) }
    }

    /**
     * Because this is a getter, each access builds a new Single, which downloads the entire user
     * node when subscribed.
     */
    override val allUserData: Single<AllRemoteData> get() {
        Timber.e("getAllUserData ${User.uid}")
        return Single.create<AllRemoteData> {
            userRef.addListenerForSingleValueEvent(AllUserDataListener(it))
        }
    }

    /**
     * Each subscription reads every pending operation under syncData/updates;
     * LatestOperationsListener turns the snapshot into LatestSyncData.
     */
    override val latestOperations: Single<LatestSyncData> get() {
        return Single.create { emitter ->
            userRef.child("syncData").child("updates").addListenerForSingleValueEvent(LatestOperationsListener(emitter))

        }
    }

    /**
     * Stores the operation's map under its id in syncData/updates, merging into any existing entry
     * with the same id.
     */
    override fun addOperation(id: String, operation: LatestOperation): Completable {
        return CompletableFromAction { userRef.child("syncData").child("updates").child(id).updateChildren(operation.toMap()) }
    }

    /**
     * Writing null deletes the entry, so an operation added and later deleted under the same id
     * leaves nothing under syncData/updates.
     */
    override fun deleteOperation(id: String): Completable {
        return CompletableFromAction { userRef.child("syncData").child("updates").child(id).setValue(null) }
    }

    /**
     * Uses the same empty-on-null pattern as getFirebaseItem. A cancelled read instead raises a
     * FirebaseGetUserInfoException that carries the reference, message, code, details and stack
     * trace.
     */
    override val userInfo: Maybe<UserInfoFB> get() {
      return Maybe.create<UserInfoFB> {
          userRef.child("userInfo").addListenerForSingleValueEvent(object: ValueEventListener {
              override fun onCancelled(p0: DatabaseError) {
                  val message = "$userRef \nmessage: ${p0.message} \ncode: ${p0.code}\ndetail: ${p0.details} error: ${p0.toException().getStringStackTrace()}"
                  it.onError(FirebaseGetUserInfoException(message))
              }

              override fun onDataChange(p0: DataSnapshot) {
                  val userInfo = p0.getValue(UserInfoFB::class.java)
                  if (userInfo != null) {
                      it.onSuccess(userInfo)
                  } else {
                      it.onComplete()
                  }
              }

          })
      }
    }

    /**
     * The work is deferred to SetPasswordOnSubscribe, so the change starts only on subscription.
     * It acts on the signed-in auth user, not on userRef.
     */
    override fun setPassword(password: String): Completable {
        return Completable.create(SetPasswordOnSubscribe(password))
    }

    /**
     * Reads the removeAdsChallenge child; if no challenge is stored, the Maybe ends empty.
     */
    override val removeAdsChallenge: Maybe<RemoveAdsChallengeFirebaseModel> get() {
        return fetchFromPath(RemoveAdsChallengeFirebaseModel::class.java, "removeAdsChallenge")
    }
}
