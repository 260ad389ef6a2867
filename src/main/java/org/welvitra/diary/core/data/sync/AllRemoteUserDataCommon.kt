/*
 * Reads a user's whole remote data tree from one Firebase snapshot. Entity data sits under the
 * child named by the model's type, and each item there is converted with toModelFB and wrapped as
 * ItemData for that model. User info comes from the userInfo child.
 */
package org.welvitra.diary.core.data.sync

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.sync.FirebaseSnapshot
import org.welvitra.diary.core.component.sync.toModelFB
import org.welvitra.diary.core.component.sync.toUserInfoFB
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.entity.Entity

class AllRemoteUserDataCommon(private val snapshot: FirebaseSnapshot) : AllRemoteUserData {

    override fun <T : Entity> dataForModel(model: EntityModel<out T>): Iterable<SingleItemSyncData.ItemData<T>> {
        return snapshot.child(model.modelType).children().map { it.toModelFB(model) }.map { SingleItemSyncData.ItemData(model, it) }
    }

    override fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<out T>): SingleItemSyncData<T>? {
        return with(snapshot.child(model.modelType)) {
            // When the id is absent under the model's child this returns null, so callers can tell
            // a missing item from one that exists.
            if (hasChild(id)) {
                child(id)?.toModelFB(model)?.let { SingleItemSyncData.ItemData(model, it) }
            } else {
                null
            }
        }
    }

    override fun getUserInfo(): UserInfoFB = snapshot.child("userInfo").toUserInfoFB()

    /**
     * A user counts as new only when the snapshot has none of entries, progresses and syncData.
     */
    override fun isNewUser()
            = !snapshot.hasChild("entries")
            && !snapshot.hasChild("progresses")
            && !snapshot.hasChild("syncData")

    override fun toJson(): String {
        return snapshot.value as String
    }

}
