/*
 * Declares the remote store operations, each returned as an RxJava type. Maybe is used where a
 * value may be absent (user info, the remove-ads challenge, a single item), Single where one
 * result is expected, and Completable for writes and deletes. Because the interface extends
 * IdGenerator, the same object also hands out ids.
 */
package org.welvitra.diary.appcore.data.firebase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.ItemId
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallengeFirebaseModel
import org.welvitra.diary.appcore.data.sync.AllRemoteData
import org.welvitra.diary.appcore.data.sync.LatestSyncData
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

interface Firebase: IdGenerator {
    val userInfo: Maybe<UserInfoFB>
    fun updateUserInfo(firebaseUserInfo: UserInfoFB): Completable
    val latestOperations: Single<LatestSyncData>
    val removeAdsChallenge: Maybe<RemoveAdsChallengeFirebaseModel>
    val allUserData: Single<AllRemoteData>

    fun createId(modelType: String): String
    fun addOperation(id: String, operation: LatestOperation): Completable
    fun updateChildren(map: HashMap<String, Any>): Completable
    fun updateValueForPath(path: String, value: HashMap<String, Any>): Completable

    fun <T :Entity, E: BaseModelFB<T>>getFirebaseItem(model: EntityModel<T>, id: String): Maybe<E>

    fun putToCorruptedSection(itemMap: HashMap<String, Any>, itemId: ItemId, dataModel: EntityModel<*>): Completable
    fun deleteOperation(id: String): Completable
    fun setPassword(password: String): Completable

    companion object {
        /**
         * Joins two segments into a path with a leading slash; for example, "entries" and "a1"
         * give "/entries/a1". Neither segment is checked for slashes of its own.
         */
        fun getMapPath(path1: String, path2: String): String {
            return "/$path1/$path2"
        }
    }
}
