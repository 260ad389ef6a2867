package org.welvitra.diary.core.data.sync

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.firebase.UserInfoFB

/**
 * Everything stored remotely for one user, read per model or per item.
 */
interface AllRemoteUserData {
    fun <T : Entity> dataForModel(model: EntityModel<out T>): Iterable<SingleItemSyncData.ItemData<T>>
    fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<out T>): SingleItemSyncData<T>?
    fun getUserInfo(): UserInfoFB
    fun isNewUser(): Boolean
    fun toJson(): String
}
