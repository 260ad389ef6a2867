/*
 * Describes a snapshot of one user's remote data: whether the user is new, their user info and a
 * JSON form of the whole snapshot. It also gives per-model access to item sync data, either for
 * all items or for one item by id.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

interface AllRemoteUserData {
    val isNewUser: Boolean
    val userInfo: UserInfoFB
    fun toJson(): String
    fun <T : Entity> dataForModel(model: EntityModel<T>): Iterable<SingleItemSyncData.ItemData<T>>
    fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<T>): SingleItemSyncData<T>?
}
