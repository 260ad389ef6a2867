/*
 * Declares the user-data operations: reads come back as Single and writes as Completable, and the
 * methods that take a Realm work against the local store through the Realm the caller passes in.
 */
package org.welvitra.diary.business.user

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.models.UserInfo

interface UserDAO {
    fun getTimeCompletedRemoveAdsChallenge(): Single<Long>
    fun getUserInfoFromFirebase(): Single<Optional<UserInfo>>
    fun getLocalUserInfo(realm: Realm): Single<UserInfo>
    fun getDevicesSyncRecently(realm: Realm): Single<List<String>>
    fun setTimeCompletedRemoveAdsChallenge(time: Long): Completable
    fun saveUserInfoToFirebase(userInfo: UserInfo): Completable
    fun updateLastSyncDate(realm: Realm): Completable
    fun updateLastSyncAllDate(realm: Realm): Completable
    fun updateFavoriteColors(colors: String, realm: Realm): Completable

}
