/*
 * Reads one user's data from a single Firebase DataSnapshot. Each model's items sit under a child
 * named by its modelType, keyed by item id. Items are decoded into the model's classFB and then
 * wrapped as sync item data. User info comes from the "userInfo" child, and the whole snapshot can
 * be written out as JSON.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.data.classFB
import com.google.firebase.database.DataSnapshot
import com.google.gson.Gson
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.sync.AllRemoteUserData
import org.welvitra.diary.core.data.sync.SingleItemSyncData

class AllRemoteUserDataImpl(private val datasnapshot: DataSnapshot): AllRemoteUserData {
    override fun <T : Entity> dataForModel(model: EntityModel<T>): Iterable<SingleItemSyncData.ItemData<T>> {
        val snapshot = datasnapshot.child(model.modelType)
        // Children whose value reads as null are skipped, so a model with no child gives an empty
        // result.
        return snapshot.children.mapNotNull { it.getValue(model.classFB)}.map { SingleItemSyncData.ItemData<T>(model, it) }
    }

    override fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<T>): SingleItemSyncData<T>? {
        val it = datasnapshot.child(model.modelType).child(id).getValue(model.classFB)
        return if (it != null) SingleItemSyncData.ItemData<T>(model,
            it) else null
    }

    override fun getUserInfo(): UserInfoFB {
        return datasnapshot.child("userInfo").getValue(UserInfoFB::class.java)!!
    }

    override fun isNewUser(): Boolean {
        // The user is new only when none of the entries, progresses or syncData children exist.
        return !(datasnapshot.hasChild("entries")
                || datasnapshot.hasChild("progresses")
                || datasnapshot.hasChild("syncData"))
    }

    override fun toJson(): String {
        return Gson().toJson(datasnapshot.value)
    }
}
