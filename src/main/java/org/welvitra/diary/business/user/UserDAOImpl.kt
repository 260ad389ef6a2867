/*
 * Implements UserDAO on top of a Firebase wrapper and a caller-supplied Realm, and hands local
 * reads to LocalUserInfoCallable and RecentDeviceIdsMapper and local writes to the sync-date
 * actions. Each update method chains a remote write before its local write with andThen, so the
 * local step runs only after the remote Completable completes and is skipped if that Completable
 * errors. Timestamps in the remote maps are taken when the method is called, while the local
 * actions read the clock when they run.
 */
package org.welvitra.diary.business.user

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.getNewRealm

class UserDAOImpl(val firebase: Firebase): UserDAO {
    override fun getTimeCompletedRemoveAdsChallenge(): Single<Long> {
        val observable = firebase.getDataByPath(Long::class.java, getRemoveAdsChallengePath())
        // The toSingle default turns an absent remote value into 0.
        return observable.toSingle(0L)
    }

    override fun getUserInfoFromFirebase(): Single<Optional<UserInfo>> {
        return firebase.getUserInfo()
    }

    override fun getLocalUserInfo(realm: Realm): Single<UserInfo> {
        return Single.fromCallable(LocalUserInfoCallable(realm))
    }

    override fun getDevicesSyncRecently(realm: Realm): Single<List<String>> {
        // Reuses the local read, then keeps only devices that synced in the last two weeks.
        return getLocalUserInfo(realm).map(RecentDeviceIdsMapper)
    }

    override fun setTimeCompletedRemoveAdsChallenge(time: Long): Completable {
        // The Firebase write happens on subscription and is keyed by the same path that the getter
        // reads.
        return CompletableFromAction(Action {
            firebase.updateChildren(hashMapOf(getRemoveAdsChallengePath() to time))
        })
    }

    override fun saveUserInfoToFirebase(userInfo: UserInfo): Completable {
        return firebase.updateUserInfo(userInfo)
    }

    override fun updateLastSyncDate(realm: Realm): Completable {
        return firebase.updateValueForPath("userInfo/devices/${Environment.deviceId}", hashMapOf("dateLastSync" to currentTime()))
            .andThen(CompletableFromAction(SetDateLastSyncAction(realm)))
    }

    override fun updateLastSyncAllDate(realm: Realm): Completable {
        return firebase.updateValueForPath("userInfo/devices/${Environment.deviceId}", hashMapOf("dateLastSyncAll" to currentTime()))
            .andThen(CompletableFromAction(SetDateLastSyncAllAction(realm)))
            .andThen(updateLastSyncDate(realm))
    }

    override fun updateFavoriteColors(colors: String, realm: Realm): Completable {
        return firebase.updateValueForPath("userInfo", hashMapOf("favoriteColors" to colors))
                .andThen(Completable.defer{
                    val realm = realm ?: getNewRealm()
                    // The transaction is opened inside defer, so it starts only after the remote
                    // favoriteColors write completes, and only if no transaction is already open.
                    val startedTransaction = !realm.isInTransaction
                    if (startedTransaction) {
                        realm.beginTransaction()
                    }
                    val completable = getLocalUserInfo(realm).flatMapCompletable {
                        CompletableFromAction(Action {
                            it.setFavoriteColors(colors)
                        })
                    }
                    // Commits when the color update either completes or errors, which pairs with
                    // the begin above.
                    completable.doOnTerminate{
                        if (startedTransaction) {
                            realm.commitTransaction()
                        }
                        if (realm == null) {
                            realm.close()
                        }
                    }
                })
    }

    private fun getRemoveAdsChallengePath(): String {
        return Firebase.getMapPath("userInfo", "removeAdsChallengeCompletedTime")
    }


}
