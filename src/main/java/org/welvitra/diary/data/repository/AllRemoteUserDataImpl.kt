/*
 * Answers sync queries from one Firebase snapshot of a user's tree: whether the user is new, their
 * profile, every item of a model, one item by id, and a JSON dump. Each read walks child keys of
 * the same snapshot, with the model's modelType naming the branch.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.database.DataSnapshot
import com.google.gson.Gson
import org.welvitra.diary.appcore.data.firebase.AllRemoteUserData
import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType

class AllRemoteUserDataImpl(private val datasnapshot: DataSnapshot) : AllRemoteUserData {

    /**
     * A user counts as new only when all three branches are absent, even if userInfo exists.
     */
    override val isNewUser get() = !datasnapshot.hasChild("entries") && !datasnapshot.hasChild("progresses") && !datasnapshot.hasChild("syncData")

    override val userInfo: UserInfoFB get() {
        // The !! throws when the userInfo child is missing.
        return datasnapshot.child("userInfo").getValue(UserInfoFB::class.java)!!
    }

    override fun <T : Entity> dataForModel(model: EntityModel<T>): Iterable<SingleItemSyncData.ItemData<T>> {
        val snapshot = datasnapshot.child(model.modelType)
        // mapNotNull drops children that read as null, so fewer items than children may return.
        return snapshot.children.mapNotNull {
            it.getValue(model.classFB)
        }
                .map { SingleItemSyncData.ItemData<T>(model, it)  }
    }

    override fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<T>): SingleItemSyncData<T>? {
        val itemFB: BaseModelFB<T>? = datasnapshot.child(model.modelType).child(id).getValue(model.classFB)
        // Yields null when no child has this id.
        return itemFB?.let { SingleItemSyncData.ItemData(model, itemFB) }
    }

    override fun toJson(): String {
        return Gson().toJson(datasnapshot.value)
    }
}
